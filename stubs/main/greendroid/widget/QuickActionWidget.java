// Stand-in for GreenDroid's QuickActionWidget (library not served by any registry), written from this app's calls:
// a popup of quick actions shown at an anchor view; a tap closes it and reports the action's position.
package greendroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickActionWidget extends PopupWindow {

	public interface OnQuickActionClickListener {
		void onQuickActionClicked(QuickActionWidget widget, int position);
	}

	final List<QuickAction> mActions = new ArrayList<QuickAction>();
	private OnQuickActionClickListener mListener;

	public QuickActionWidget(Context context) {
		super(context);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
	}

	public void addQuickAction(QuickAction action) {
		mActions.add(action);
	}

	public void setOnQuickActionClickListener(OnQuickActionClickListener listener) {
		mListener = listener;
	}

	/** Opens the popup below the anchor with the actions added so far. */
	public void show(View anchor) {
		setContentView(createContentView(anchor.getContext()));
		// The popup always opens below the anchor here, while GreenDroid's widget puts it above or
		// below, depending on the room on screen.
		showAsDropDown(anchor);
	}

	/** The popup's content: one clickable view per action, in adding order, each calling onActionClicked. */
	protected abstract View createContentView(Context context);

	void onActionClicked(int position) {
		// The popup always closes on a tap here, while GreenDroid's widget closes only when
		// dismiss on click is set, as it is by default.
		dismiss();
		if (mListener != null) {
			mListener.onQuickActionClicked(this, position);
		}
	}
}
