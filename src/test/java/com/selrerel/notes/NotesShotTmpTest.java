package com.selrerel.notes;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.selrerel.notes.db.Note.Notes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class NotesShotTmpTest {
	@Test public void shots() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context c = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(dashboard.class, c.getPackageManager().getLaunchIntentForPackage(c.getPackageName())).setup();
		ContentValues v = new ContentValues(); v.put("title", "Shopping"); v.put("content", "Milk and <b>bread</b> #food"); v.put("content_source", "Milk and bread #food");
		Uri u = c.getContentResolver().insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), v);
		v.put("title", "Cooking");
		c.getContentResolver().insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), v);
		ContentValues cm = new ContentValues(); cm.put("type", 2); cm.put("owner_id", Long.parseLong(u.getLastPathSegment())); cm.put("content", "A comment"); cm.put("category_id", 1);
		c.getContentResolver().insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-2"), cm);
		ActivityController<NoteDetail> d = Robolectric.buildActivity(NoteDetail.class, new Intent(Intent.ACTION_VIEW, u)).setup();
		shot(d.get(), "detail");
		((android.widget.SlidingDrawer) d.get().findViewById(R.id.slidingDrawerDashboard)).open();
		shot(d.get(), "drawer");
		Activity e = Robolectric.buildActivity(NoteEdit.class, new Intent(Intent.ACTION_EDIT, u)).setup().get();
		shot(e, "edit");
		Activity l = Robolectric.buildActivity(NoteList.class).setup().get();
		shot(l, "list");
	}
	static void shot(Activity a, String n) throws Exception {
		((ViewGroup) a.findViewById(R.id.AdMobLinearLayout)).removeAllViews();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View root = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("/tmp/shots/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}
}
