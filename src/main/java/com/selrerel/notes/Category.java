/*
 * Plain holder that the list code fills through its setters. Nothing here reads the database, and
 * the id, name and count it returns are whatever was last set.
 */
package com.selrerel.notes;

import android.app.Activity;

/**
 * A folder as CategoryList shows it: one row of vCategories with its number of notes.
 */
public class Category {
	private Activity mActivity;
	private int mId;
	private String mName;
	private int mColorId;
	private String mCreated;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer mNumberOfNotes;

	public Category(Activity activity) {
		mActivity = activity;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setColorId(int colorId) {
		mColorId = colorId;
	}

	public void setCreated(String created) {
		mCreated = created;
	}

	public Integer getNumberOfNotes() {
		return mNumberOfNotes;
	}

	public void setNumberOfNotes(Integer numberOfNotes) {
		mNumberOfNotes = numberOfNotes;
	}
}
