// Stand-in for GreenDroid's ActionBar (library not served by any registry), written from this app's calls:
// a plain horizontal bar; child 0 is the title, child 1 + n is the n-th added item's button.
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

	private final TextView mTitle;
	private int mItemCount = 0;

	public ActionBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
		int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setTextSize(18);
		mTitle.setTypeface(Typeface.DEFAULT_BOLD);
		mTitle.setSingleLine(true);
		mTitle.setEllipsize(TextUtils.TruncateAt.END);
		addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
	}

	public void setTitle(CharSequence title) {
		mTitle.setText(title);
	}

	/** A new item of the given class for this bar (give it a drawable with setDrawable). */
	public ActionBarItem newActionBarItem(Class<? extends ActionBarItem> klass) {
		try {
			ActionBarItem item = klass.getDeclaredConstructor().newInstance();
			item.mContext = getContext();
			return item;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(klass.getName() + " needs a public no-argument constructor", e);
		}
	}

	/** A new item for a predefined type, with a system icon and the type's name as its description. */
	public ActionBarItem newActionBarItem(ActionBarItem.Type type) {
		ActionBarItem item = newActionBarItem(NormalActionBarItem.class);
		switch (type) {
			case Edit:
				item.setDrawable(android.R.drawable.ic_menu_edit);
				break;
			case Add:
				item.setDrawable(android.R.drawable.ic_menu_add);
				break;
			case Trashcan:
				item.setDrawable(android.R.drawable.ic_menu_delete);
				break;
		}
		item.getItemView().setContentDescription(type.name());
		return item;
	}

	/** Adds the item's button after the ones added before; returns its position (0 for the first). */
	public int addItem(ActionBarItem item) {
		addView(item.getItemView());
		return mItemCount++;
	}
}
