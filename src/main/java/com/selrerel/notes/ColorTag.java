/*
 * Holds one colour tag (id, name, colour code, note count) and maps colour ids to drawables.
 * equals compares id, name and colour code, while hashCode uses only the name; objects that are
 * equal always share a name, so equal objects get equal hash codes. compareTo orders tags by id,
 * highest first. The three static lookups send ids 1 to 6 to green, orange, blue, purple, red and
 * gold, and any other id to green.
 */
package com.selrerel.notes;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ColorTag implements Comparable<ColorTag>
{
	private Integer _id;
	private String name;
	private String colorCode;
	private Integer numberOfNotes;
	
	//Getters and Setters
	public Integer getId()
	{
		return _id;
	}
	public void setId(Integer _id)
	{
		this._id = _id;
	}
	public String getName()
	{
		return this.name;
	}
	public void setName(String name)
	{
		// A null name throws NullPointerException; any other name is stored without leading or
		// trailing whitespace.
		this.name = name.trim();
	}
	public String getColorCode()
	{
		return this.colorCode;
	}
	public void setColorCode(String colorCode)
	{
		this.colorCode = colorCode;
	}
	public Integer getNumberOfNotes() 
	{
		return numberOfNotes;
	}
	public void setNumberOfNotes(Integer numberOfNotes) 
	{
		this.numberOfNotes = numberOfNotes;
	}
	
	//Methods
	public ColorTag copy()
	{
		// Copies field by field; the strings and Integers it shares are immutable, so changing the
		// copy through its setters never changes this object.
		ColorTag newObject = new ColorTag();
		
		newObject._id = this._id;
		newObject.name = this.name;
		newObject.colorCode = this.colorCode;
		newObject.numberOfNotes = this.numberOfNotes;
		
		return newObject;
	}
	@Override 
	public String toString() 
	{
		return "Name: " + this.name;
	}
	@Override
	public int hashCode()
	{
		// Only name feeds the hash, so tags with the same name land in the same bucket even when
		// their ids differ.
		final int prime = 31;
		
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		ColorTag other = (ColorTag) obj;
		if (_id == null)
		{
			if (other._id != null)
				return false;
		}
		else if (!_id.equals(other._id))
			return false;
		if (name == null)
		{
			if (other.name != null)
				return false;
		}
		else if (!name.equals(other.name))
			return false;
		if (colorCode == null)
		{
			if (other.colorCode != null)
				return false;
		}
		else if (!colorCode.equals(other.colorCode))
			return false;
		
		return true;
	}
	
	/**
	 * A null argument sorts before this tag, and a null _id on either side throws. Example: tags
	 * with ids 3 and 7 sort as 7, then 3.
	 */
	@Override
	public int compareTo(ColorTag another) 
	{
		if (another == null) 
	    	  return 1;
	    //descending order
	    return another._id.compareTo(this._id);
	}
	
	/**
	 * Unboxes colorId for each comparison, so a null id throws NullPointerException; ids outside 1
	 * to 6 get the green label.
	 */
	public static Drawable getColorTagDrawable(Integer colorId)
	{
		if (colorId == 1)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelgreen);
		}
		else if (colorId == 2)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelorange);
		}
		else if (colorId == 3)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelblue);
		}
		else if (colorId == 4)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelpurple);
		}
		else if (colorId == 5)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelred);
		}
		else if (colorId == 6)
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelgold);
		}
		else
		{
			return Resources.getSystem().getDrawable(R.drawable.notelabelgreen);
		}
	}
	
	/**
	 * Returns the resource id of the large label; the initial value and the default branch both
	 * give green, so any id outside 1 to 6 resolves to green.
	 */
	public static Integer getColorTagInteger(Integer colorId)
	{
		Integer drawableInt = R.drawable.notelabelgreen_big;
		
		switch(colorId)
		{
			case 1:
				drawableInt = R.drawable.notelabelgreen_big;
				break;
			case 2:
				drawableInt = R.drawable.notelabelorange_big;
				break;
			case 3:
				drawableInt = R.drawable.notelabelblue_big;
				break;
			case 4:
				drawableInt = R.drawable.notelabelpurple_big;
				break;
			case 5:
				drawableInt = R.drawable.notelabelred_big;
				break;
			case 6:
				drawableInt = R.drawable.notelabelgold_big;
				break;
			default:
				drawableInt = R.drawable.notelabelgreen_big;
				break;
		}
		
		return drawableInt;
	}
	
	/**
	 * Same mapping as getColorTagInteger, but to the small label images.
	 */
	public static Integer getColorTagSmallInteger(Integer colorId)
	{
		if (colorId == 1)
		{
			return R.drawable.notelabelgreen_small;
		}
		else if (colorId == 2)
		{
			return R.drawable.notelabelorange_small;
		}
		else if (colorId == 3)
		{
			return R.drawable.notelabelblue_small;
		}
		else if (colorId == 4)
		{
			return R.drawable.notelabelpurple_small;
		}
		else if (colorId == 5)
		{
			return R.drawable.notelabelred_small;
		}
		else if (colorId == 6)
		{
			return R.drawable.notelabelgold_small;
		}
		else
		{
			return R.drawable.notelabelgreen_small;
		}
	}
}
