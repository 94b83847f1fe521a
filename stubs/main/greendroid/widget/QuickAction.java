// Stand-in for GreenDroid's QuickAction (library not served by any registry), written from this app's calls:
// one action of a quick action popup, an icon and a title.
package greendroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class QuickAction {

	final Drawable mDrawable;
	final CharSequence mTitle;

	public QuickAction(Context ctx, Drawable drawable, int titleId) {
		mDrawable = drawable;
		mTitle = ctx.getResources().getText(titleId);
	}
}
