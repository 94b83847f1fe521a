// Stand-in for GreenDroid's NormalActionBarItem (library not served by any registry), written from this app's calls:
// an action bar item shown as an ImageButton with its drawable.
package greendroid.widget;

import android.view.View;
import android.widget.ImageButton;

public class NormalActionBarItem extends ActionBarItem {

	@Override
	protected View createItemView() {
		return new ImageButton(mContext);
	}

	@Override
	protected void onDrawableChanged(View itemView) {
		((ImageButton) itemView).setImageDrawable(mDrawable);
	}
}
