// Stand-in for GreenDroid's GDActivity (library not served by any registry), written from this app's calls:
// an Activity whose content sits below a plain action bar (title + one button per added item).
package greendroid.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

public class GDActivity extends Activity {

	/** Intent extra with the bar's title: a string resource id (int) or the text itself. */
	public static final String GD_ACTION_BAR_TITLE = "greendroid.app.GD_ACTION_BAR_TITLE";

	private ActionBar mActionBar;

	/** Shows the action bar above the inflated layout. */
	public void setActionBarContentView(int layoutResId) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// The bar gets no home button here, while GreenDroid's default action bar shows one at its
		// start.
		root.addView(getGDActionBar(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		FrameLayout content = new FrameLayout(this);
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		getLayoutInflater().inflate(layoutResId, content);
		setContentView(root);

		// callers put a string resource id under GD_ACTION_BAR_TITLE
		int title = getIntent() == null ? 0 : getIntent().getIntExtra(GD_ACTION_BAR_TITLE, 0);
		if (title != 0) {
			setTitle(title);
		} else {
			mActionBar.setTitle(getTitle());
		}
	}

	public ActionBar getGDActionBar() {
		if (mActionBar == null) {
			mActionBar = new ActionBar(this);
		}
		return mActionBar;
	}

	/** Adds the item's button; a tap calls onHandleActionBarItemClick with its position (0, 1, ... in adding order). */
	public void addActionBarItem(final ActionBarItem item) {
		final int position = getGDActionBar().addItem(item);
		item.getItemView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onHandleActionBarItemClick(item, position);
			}
		});
	}

	public void addActionBarItem(ActionBarItem.Type type) {
		addActionBarItem(getGDActionBar().newActionBarItem(type));
	}

	/** Screens override this; true when the tap was handled. */
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		return false;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (mActionBar != null) {
			mActionBar.setTitle(title);
		}
	}
}
