// Stand-in for GreenDroid's QuickActionBar (library not served by any registry), written from this app's calls:
// a quick action popup showing its actions as a row of buttons (icon above title).
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class QuickActionBar extends QuickActionWidget {

	public QuickActionBar(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(Context context) {
		// The actions form a plain row here, with no scrolling, arrow or animation as in
		// GreenDroid's quick action bar.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < mActions.size(); i++) {
			final int position = i;
			QuickAction action = mActions.get(i);
			Button button = new Button(context);
			button.setText(action.mTitle);
			button.setTextColor(Color.BLACK);
			button.setCompoundDrawablesWithIntrinsicBounds(null, action.mDrawable, null, null);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onActionClicked(position);
				}
			});
			row.addView(button);
		}
		return row;
	}
}
