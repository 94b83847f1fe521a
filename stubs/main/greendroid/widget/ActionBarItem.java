// Stand-in for GreenDroid's ActionBarItem (library not served by any registry), written from this app's calls:
// one button of the action bar, with the drawable given by setDrawable.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ActionBarItem {

	/** Predefined items, each drawn with a plain system icon. */
	public enum Type {
		/**
		 * Only three types exist here, while GreenDroid's Type has many more, such as Search,
		 * Share and Refresh.
		 */
		Edit, Add, Trashcan
	}

	Context mContext;
	Drawable mDrawable;
	private View mItemView;

	public ActionBarItem setDrawable(int drawableId) {
		mDrawable = mContext.getResources().getDrawable(drawableId, mContext.getTheme());
		if (mItemView != null) {
			onDrawableChanged(mItemView);
		}
		return this;
	}

	/** The item's button in the bar. */
	public View getItemView() {
		if (mItemView == null) {
			mItemView = createItemView();
			onDrawableChanged(mItemView);
		}
		return mItemView;
	}

	protected abstract View createItemView();

	protected abstract void onDrawableChanged(View itemView);
}
