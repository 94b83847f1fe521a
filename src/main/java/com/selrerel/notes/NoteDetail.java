/*
 * Shows one note in full and lets the user change it in place: the favorite flag, category and
 * color tag, pictures, comments, encryption, and a menu of mail, share, export and duplicate
 * actions. onCreate finds the note from the intent data, from saved state or from a shared-text
 * intent, and reads or inserts the row. refreshNoteDetail then copies the row into the views and
 * sets mRowId, which every later URI for pictures, comments, related notes and observers is built
 * from. Each change is written through the content resolver, after which mCursor is requeried and
 * refreshNoteDetail runs again. Password, camera, gallery, picture and editor screens are started
 * for a result and handled in onActivityResult; onResume requeries the note, reloads lists flagged
 * by mUpdatePicturesList or mUpdateCommentsList, and asks for the password while an encrypted note
 * is still locked.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.GetNotesAsyncTask;
import com.selrerel.notes.db.ManagedQueryParams;
import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.NotesContentObserver;
import com.selrerel.notes.db.PicturesContentObserver;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.Encryption;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.Preferences;
import com.selrerel.notes.utils.UsageTracker;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;
import greendroid.widget.QuickAction;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as its own sliding drawer listener, swapping the main layout for the quick-access layout,
 * and as the ad listener, whose only real work is storing the time an ad click leaves the app.
 */
public class NoteDetail extends GDActivity implements
		SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener, AdListener {

	private static int mRelatedByTagsListViewHeight;

	public static final String LOG_TAG = "b-noted NoteDetail";
	/**
	 * Request codes must stay distinct from each other and from ActivityHelper.EDIT_NOTE_REQUEST_CODE,
	 * which onActivityResult treats as the result of the note or comment editor.
	 */
	private static final int SELECT_IMAGE = 31;
	/**
	 * Camera result; onActivityResult takes the media id from the returned URI or, when that
	 * fails, inserts the file at newPictureUri into the media store to get one.
	 */
	private static final int REQUEST_CAMERA = 30;
	/**
	 * Result of PasswordActivity started with the encrypt action; on RESULT_OK the returned
	 * passwordDecrypted extra is kept and the note counts as unlocked.
	 */
	private static final int ENCRYPT_NOTE_REQUEST_CODE = 3333;
	/**
	 * Result of PictureDetail; on RESULT_OK the gallery is reloaded unless the reply sets
	 * LoadPictures to false.
	 */
	private static final int SHOW_PICTURE_DETAIL = 32;
	/**
	 * Bundle key under which onSaveInstanceState stores mURI; onCreate reads it back only when the
	 * intent carries no data URI.
	 */
	private static final String KEY_URL = "notesURL";
	/**
	 * Result of PasswordActivity started with the unlock action; a cancel closes this screen,
	 * while RESULT_OK stores the returned password.
	 */
	private static final int UNLOCK_NOTE_REQUEST_CODE = 3334;

	private static int mCommentsListViewHeight;

	private ImageButton mSetFavoriteButton;
	private TextView mTitleView;
	private LinearLayout mMainLayoutNoteDetail;
	private LinearLayout mMoreContentLayout;

	private ActivityHelper mHelper;

	private RelativeLayout mCommentsTitleLayoutNoteDetail;
	private RelativeLayout mRelatedByTagsTitleLayoutNoteDetail;

	private Button drawerHandleDashboard;
	private SlidingDrawer slidingDrawer;

	private Gallery mPicturesGalleryNoteDetail;
	/**
	 * Rows of attachment_id for this note ordered by _id, replaced on every LoadPictures call.
	 * GalleryAdapter takes its count from this cursor and moves it to each position it draws, and
	 * getThumbnail reads its current row.
	 */
	private Cursor mPicturesCursor;
	private Context mContext;
	/**
	 * Scratch fields overwritten by every GalleryAdapter.getView call, so they only ever hold the
	 * most recently built bitmap and view.
	 */
	private Bitmap mGalleryPicture;
	private ImageView mGalleryImageView;
	/**
	 * Target file of the camera capture, set before the capture intent starts because the result
	 * may not carry the path back; onActivityResult reads it.
	 */
	private Uri newPictureUri;
	
	private Spinner categorySpinner;
	private Spinner colorTagSpinner;
	/**
	 * Defaults for a note created by this screen; onCreate replaces each one with the string extra
	 * of the same name when it is present.
	 */
	private String mNewNoteCategoryId;
	/**
	 * Note type from the type extra, 1 when absent; refreshNoteDetail hides the category spinner
	 * for type 2, the type addComment inserts.
	 */
	private Integer mType;
	private String mOwner_id;
	private String mColor_id;
	private ImageView mColorTagDetail;

	private String mTitle;
	private String mContent;

	private ImageView mIsLockedImageView;
	/**
	 * Copied from the note row by refreshNoteDetail on every refresh.
	 */
	private Boolean mIsEncrypted;
	private String mPasswordEncrypted;
	/**
	 * Empty until an unlock or encrypt result returns the password. refreshNoteDetail passes it to
	 * NoteDetailControl whenever it is non-empty, and the mail, share and export actions pass it
	 * along for encrypted notes.
	 */
	private String mPasswordDecrypted;
	/**
	 * False from onCreate until either password result sets it; onResume shows the unlock screen
	 * while it is false for an encrypted note.
	 */
	private Boolean mIsUnlocked;
	private String mPasswordHint;
	private Boolean mIsFavorite;

	/**
	 * Id of the shown row, taken from NoteDetailControl. It is null until the first
	 * refreshNoteDetail call, and every URI for pictures, comments, related notes, updates and
	 * observers is built from it.
	 */
	private Long mRowId;

	private NoteDetailControl mNoteDetailControl;

	/**
	 * Managed cursor on the note row. Each write path requeries it and calls refreshNoteDetail,
	 * and the spinner listeners compare the user's choice against its category_id and color_id.
	 */
	Cursor mCursor;
	String mNoteName;
	/**
	 * The note URI actually in use: the resolved one, or the one the insert returned.
	 * onSaveInstanceState saves it.
	 */
	private Uri mURI;

	private Integer mPictureId;
	/**
	 * Public flags that onResume checks; when one is true it reloads the matching list once and
	 * clears the flag.
	 */
	public Boolean mUpdatePicturesList = false;
	public Boolean mUpdateCommentsList = false;

	/**
	 * Observers created in onStart and released in onStop; both receive this Handler.
	 */
	PicturesContentObserver pco = null;
	NotesContentObserver nco = null;
	private Handler handler = new Handler();
	
	/**
	 * Read once in onCreate. When false, the share, export, duplicate and encrypt actions show the
	 * upgrade dialog instead, and their menu titles are wrapped in parentheses.
	 */
	private Boolean isFullKeyAvailable = false;

	/**
	 * Set in onCreate before its application context is read into mContext.
	 */
	private static Activity mActivity;
	static Preferences.Appearance appearance;

	// Menu item ids
    public static final int HOME_ID = Menu.FIRST;
    /**
     * Ids count up from Menu.FIRST, so each one is distinct. onCreateOptionsMenu adds seven of
     * them, and onMenuItemSelected dispatches on these values.
     */
    public static final int COMMENT_ID = Menu.FIRST + 1;
    public static final int EDIT_ID = Menu.FIRST + 2;
    public static final int EMAIL_ID = Menu.FIRST + 3;
    public static final int SHARE_ID = Menu.FIRST + 4;
    public static final int DELETE_ID = Menu.FIRST + 5;
    public static final int EXPORT_ID = Menu.FIRST + 6;
    public static final int EXPORT_TO_DROPBOX_ID = Menu.FIRST + 7;
    public static final int DUPLICATE = Menu.FIRST + 8;
    public static final int ENCRYPT = Menu.FIRST + 9;

	/**
	 * Filled by prepareBarAddObjectsToNote; the order of its quick actions fixes the positions
	 * that mActionListener switches on.
	 */
	private QuickActionWidget mBarAddObjectsToNote;

	/**
	 * Order matters here: the theme is set before the content view, the action bar items are added
	 * in the positions onHandleActionBarItemClick expects, and the new-note editor opens only
	 * after the views are loaded.
	 */
	@Override
	public void onCreate(Bundle instanceState) {
		super.onCreate(instanceState);

		// login user
		BiNApplication.checkLogin(this);

		// Start session
		UsageTracker.startNewSession(this, this);
		
		// check license
		this.isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
		
		// The theme has to be applied before setActionBarContentView inflates the layout, or the
		// views would be built with the previous theme.
		BiNApplication.getPreferences(getApplicationContext())
				.onActivityCreateSetTheme(this);
		setActionBarContentView(R.layout.notedetail);
		
		// Built before any click can reach it, since the attachment item at position 1 shows this
		// bar.
		prepareBarAddObjectsToNote();

		// (1) Add left arrow action item
		addActionBarItem(
			getGDActionBar().newActionBarItem( NormalActionBarItem.class ).setDrawable(R.drawable.ic_arrow_left));

		// (2) Add attachment item
		addActionBarItem(
			getGDActionBar().newActionBarItem( NormalActionBarItem.class ).setDrawable(R.drawable.ic_menu_attachment));
		
		// Item positions follow the order of these calls: 0 is the left arrow, 1 the attachment
		// item and 2 Edit, and onHandleActionBarItemClick relies on exactly these positions.
		addActionBarItem( ActionBarItem.Type.Edit);
		
        mActivity = this;
        appearance = BiNApplication.getPreferences(getApplicationContext()).new Appearance();

		categorySpinner = (Spinner) findViewById(R.id.CategorySpinner);
		colorTagSpinner = (Spinner) findViewById(R.id.ColorTagSpinner);

		mMainLayoutNoteDetail = (LinearLayout) findViewById(R.id.mainLayoutNoteDetail);
		mMoreContentLayout = (LinearLayout) findViewById(R.id.contentLayoutSlidingDrawerDashboard);
		
		mTitleView = (TextView) findViewById(R.id.TitleNoteDetail);
		setFont(mTitleView, "fonts/handsean.ttf");
		mColorTagDetail = (ImageView) findViewById(R.id.ColorTagNoteDetail);

		mIsFavorite = false;
		mSetFavoriteButton = (ImageButton) this.findViewById(R.id.isFavorite);
		// Flips the flag, writes it and sets the icon at once; changeIsFavorite then requeries,
		// and refreshNoteDetail sets mIsFavorite and the icon again from the stored value.
		mSetFavoriteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mIsFavorite = !mIsFavorite;
				changeIsFavorite(mIsFavorite);
				mSetFavoriteButton.setImageResource(mIsFavorite ? R.drawable.ic_is_favorite_on : R.drawable.ic_is_favorite_off);
			}
		});
		mIsLockedImageView = (ImageView) findViewById(R.id.isLockedImageView);
		mCommentsTitleLayoutNoteDetail = (RelativeLayout) findViewById(R.id.CommentsTitleLayoutNoteDetail);
		mRelatedByTagsTitleLayoutNoteDetail = (RelativeLayout) findViewById(R.id.RelatedByTagsTitleLayoutNoteDetail);
		mPicturesGalleryNoteDetail = (Gallery) findViewById(R.id.PicturesGalleryNoteDetail);
		drawerHandleDashboard = (Button) findViewById(R.id.drawerHandleDashboard);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawerDashboard);
		slidingDrawer.setOnDrawerOpenListener(this);
		slidingDrawer.setOnDrawerCloseListener(this);

		// get owner title
		Uri uri = getIntent().getData();
		// Only owner_title is read here. A missing extra gives an empty title, and a missing
		// extras bundle leaves mTitle null until the defaults below.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().getString("owner_title") != null) {
				mTitle = getIntent().getExtras().getString("owner_title");
			} else {
				mTitle = "";
			}
		}

		// set defaults
		mNewNoteCategoryId = "1";
		mType = 1;
		mOwner_id = "0";
		mColor_id = "1";
		// Keeps the null left by an intent without extras out of the insert below.
		mTitle = (mTitle == null) ? "" : mTitle;
		mContent = "";
		// Uses mActivity, which must be assigned above first.
		mContext = NoteDetail.mActivity.getApplicationContext();
		mGalleryImageView = new ImageView(mContext);

		// get intent-extras
		if (getIntent().getExtras() != null) {
			// All these extras are read as strings; a type extra that is not a number makes
			// Integer.parseInt throw.
			if (getIntent().getExtras().getString("category_id") != null) {
				mNewNoteCategoryId = getIntent().getExtras().getString(
						"category_id");
			}
			if (getIntent().getExtras().getString("type") != null) {
				mType = Integer.parseInt(getIntent().getExtras().getString(
						"type"));
			}
			if (getIntent().getExtras().getString("owner_id") != null) {
				mOwner_id = getIntent().getExtras().getString("owner_id");
			}
			if (getIntent().getExtras().getString("color_id") != null) {
				mColor_id = getIntent().getExtras().getString("color_id");
			}
		}

		// check savedInstanceState
		if (uri == null && instanceState != null) {
			// A saved URI is used only when the intent gave none.
			uri = Uri.parse(instanceState.getString(KEY_URL));
		}

		mHelper = new ActivityHelper(this);

		// A URI without path segments names no note and is handled like a missing URI.
		if (uri == null || uri.getPathSegments().size() < 1) {

			// Text shared from another app becomes a new note at an id of -1, titled by the
			// subject, or by a fixed string when no subject is given.
			if (uri == null && Intent.ACTION_SEND.equals(getIntent().getAction())) {

				uri = Uri.withAppendedPath(Notes.NOTE_ID_URI,
						String.valueOf(-1));
				if (getIntent().getStringExtra(Intent.EXTRA_SUBJECT) == null) {
					mTitle = this.getResources().getString(
							R.string.note_detail_title_shared_data);
				} else {
					mTitle = getIntent().getStringExtra(Intent.EXTRA_SUBJECT);
				}
				// The text is HTML-escaped and each newline becomes a line break tag; for example,
				// a<b, then a newline, then c is stored as a&lt;b<br />c.
				if (getIntent().getStringExtra(Intent.EXTRA_TEXT) == null) {
					mContent = "";
				} else {
					// kept as HTML, in the form the editor saves
					mContent = TextUtils.htmlEncode(getIntent().getStringExtra(Intent.EXTRA_TEXT)).replace("\n", "<br />");
				}

			} else {
				// Any other intent without a usable URI returns to the home screen; the return
				// keeps the rest of onCreate from running with a null URI.
				mHelper.goHome();
				finish();
				return;
			}
		}

		boolean newNote = false;

		Cursor cursor = managedQuery(uri,
				com.selrerel.notes.db.Note.NOTES_PROJECTION, null, null,
				null);
		// No row at the URI means a new note: it is inserted with the defaults and extras gathered
		// above, and the returned URI is queried again.
		if (cursor == null || cursor.getCount() == 0) {
			// The note doesn't exist, so create it
			ContentValues initialValues = new ContentValues();
			initialValues.put("category_id", mNewNoteCategoryId);
			initialValues.put("type", mType);
			initialValues.put("owner_id", mOwner_id);
			initialValues.put("color_id", mColor_id);
			initialValues.put("title", mTitle);
			initialValues.put("content", mContent);

			// Insert the note into the DB
			uri = getContentResolver().insert(uri, initialValues);
			// A failed insert, or a row that still cannot be read, ends the screen, since every
			// later step needs the row.
			if (uri == null) {
				Log.e(LOG_TAG, "Failed to insert new note into "
						+ getIntent().getData());
				finish();
				return;
			} else {
				// now re-query
				cursor = managedQuery(uri,
						com.selrerel.notes.db.Note.NOTES_PROJECTION,
						null, null, null);
				if (cursor == null || cursor.getCount() == 0) {
					Log.e(LOG_TAG, "Failed to open new note: "
							+ getIntent().getData());
					finish();
					return;
				}
			}
			// Marks the note so the editor opens once the views are loaded.
			newNote = true;
		}

		mURI = uri;
		mCursor = cursor;
		// Nothing is unlocked yet, so the first refreshNoteDetail renders without a password.
		mPasswordDecrypted = "";
		mIsUnlocked = false;

		// refreshNoteDetail sets mRowId. LoadPictures, LoadComments, LoadRelatedByTags and
		// registerContentObservers (in onStart) all build URIs from mRowId, so it has to run first.
		refreshNoteDetail();
		LoadPictures();
		LoadComments();

		// Only load related notes if user opted to show them
		if (Preferences.GetShowRelatedNotesBelowNoteDetail(getApplicationContext())) {
			LoadRelatedByTags();
		}

		// New notes go straight to the editor; its result returns through onActivityResult under
		// EDIT_NOTE_REQUEST_CODE.
		if (newNote) {
			// Edit the note if that's why we're here
			mHelper.editNote(mRowId, null);
		}

		// Clears the category title that refreshNoteDetail just set.
		setTitle("");

		// Starts the note scrolled to the top after the lists were added.
		mMainLayoutNoteDetail.scrollTo(0, 0);

		// Show/hide ads depending on whether the full key is available or not
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		BannerUtils.showBanner(this, isFullKeyAvailable, linearLayout);
	}

	void setFont(TextView name, String path) {
	}

	/**
	 * Positions match the order of the addActionBarItem calls in onCreate: back, attachment bar,
	 * edit.
	 */
	@Override
	public boolean onHandleActionBarItemClick (ActionBarItem item, int position) {

	    switch (position) {

	    case 0:
	      finish();
	      break;

	    case 1:
	      onShowBarAddObjectsToNote(item.getItemView());
	      break;

	    case 2:
	    	
			// An encrypted note opens in the editor only after it was unlocked, and the password
			// is passed so the editor can decrypt it; a locked encrypted note does nothing.
			if (mIsEncrypted && mIsUnlocked) {
				// user confirmed password - decrypt note/file in edit screen
				mHelper.editNote(mRowId, mCursor, mPasswordDecrypted);
			}

			if (!mIsEncrypted) {
				mHelper.editNote(mRowId, mCursor);
			}
			break;

	    default:
	      // Any other position is left to GDActivity.
	      return super.onHandleActionBarItemClick(item, position);
	    }

	    return true;
	}

	/**
	 * Quick action whose icon is tinted black. LightingColorFilter(BLACK, BLACK) multiplies every
	 * color channel by 0 and adds 0, so a pixel of 200,120,40 becomes 0,0,0 while its alpha stays
	 * the same.
	 */
	private static class MyQuickAction extends QuickAction {

		private static final ColorFilter BLACK_CF = new LightingColorFilter(
				Color.BLACK, Color.BLACK);

		public MyQuickAction(Context ctx, int drawableId, int titleId) {
			super(ctx, buildDrawable(ctx, drawableId), titleId);
		}

		private static Drawable buildDrawable(Context ctx, int drawableId) {
			Drawable d = ctx.getResources().getDrawable(drawableId);
			d.setColorFilter(BLACK_CF);
			return d;
		}
	}

	/**
	 * Positions follow the order of the addQuickAction calls in prepareBarAddObjectsToNote: 0
	 * comment, 1 gallery picture, 2 camera picture.
	 */
	private QuickActionWidget.OnQuickActionClickListener mActionListener = new QuickActionWidget.OnQuickActionClickListener() {
		public void onQuickActionClicked(QuickActionWidget widget, int position) {

			switch (position) {
			case 0:
				// Comment
				addComment();
				break;
			case 1:
				// Add picture from gallery
				Intent photoPickerIntent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The picked image's URI comes back in onActivityResult under SELECT_IMAGE.
				startActivityForResult(photoPickerIntent, SELECT_IMAGE);
				break;
			case 2:
				// Add picture from camera
				Date date = new Date();
				// The file name is the current time; the kk pattern gives the hour as 1 to 24.
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd-kk-mm-ss");

				File f = new File(
						Environment.getExternalStorageDirectory()
								+ "/SelreRel/b-noted/Pictures");
				// have the object build the directory structure, if needed.
				f.mkdirs();
				String newPicFile = df.format(date) + ".jpg";
				String outPath = Environment.getExternalStorageDirectory()
						+ "/SelreRel/b-noted/Pictures/" + newPicFile;
				File outFile = new File(outPath);
				// Kept in a field because the camera result may arrive with no data, and
				// onActivityResult then inserts this file into the media store.
				NoteDetail.this.newPictureUri = Uri.fromFile(outFile);

				Intent intent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full image to this file.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						NoteDetail.this.newPictureUri);
				intent.putExtra(
						android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
				// When no app handles image capture, startActivityForResult throws
				// ActivityNotFoundException and a toast is shown instead.
				try {
					startActivityForResult(intent, REQUEST_CAMERA);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(NoteDetail.this,
							"There doesn't seem to be a camera.",
							Toast.LENGTH_LONG).show();
				}
				break;
			}
		}

	};

	/**
	 * The open drawer replaces the note layout with the quick-access layout and relabels the
	 * handle; onDrawerClosed reverses both.
	 */
	@Override
	public void onDrawerOpened() {
		drawerHandleDashboard.setText(R.string.NoteDetail_hide_quick_access);
		mMainLayoutNoteDetail.setVisibility(View.GONE);
		mMoreContentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDrawerClosed() {
		drawerHandleDashboard.setText(R.string.NoteDetail_show_quick_access);
		mMainLayoutNoteDetail.setVisibility(View.VISIBLE);
		mMoreContentLayout.setVisibility(View.GONE);
	}

	/**
	 * Observers are registered here and removed in onStop, so they are live only while the screen
	 * is visible; onCreate must already have set mRowId.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		registerContentObservers();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterContentObservers();
	}

	/**
	 * Builds NoteDetailControl on first use and puts its view at the top of the main layout; later
	 * calls refresh it from mCursor, with the password once one is known. It then copies the row
	 * id, title, favorite flag, encryption state and color tag into fields and views, and rebuilds
	 * both spinners and their selections.
	 */
	private void refreshNoteDetail() {

		if (mNoteDetailControl == null) {
			mNoteDetailControl = new NoteDetailControl(this, mCursor, mURI);
			mMainLayoutNoteDetail.addView(mNoteDetailControl.getView(), 0);
		} else {
			// An empty password means the note is not unlocked, so the plain refresh is used.
			if (mPasswordDecrypted.length() > 0) {
				mNoteDetailControl.refreshNoteDetails(mCursor,
						mPasswordDecrypted);
			} else {
				mNoteDetailControl.refreshNoteDetails(mCursor);
			}
		}

		// set initial data
		mRowId = mNoteDetailControl.getRowId();
		this.setTitle(mNoteDetailControl.getCategoryName());
		mTitleView.setText(mNoteDetailControl.getTitle());

		mIsFavorite = mNoteDetailControl.getIsFavorite();
		mSetFavoriteButton.setImageResource(mIsFavorite ? R.drawable.ic_is_favorite_on : R.drawable.ic_is_favorite_off);

		mIsEncrypted = mNoteDetailControl.getIsEncrypted();
		mPasswordEncrypted = mNoteDetailControl.getPasswordEncrypted();
		mPasswordHint = mNoteDetailControl.getPasswordHint();

		// set locked-image-button
		mIsLockedImageView.setVisibility(mIsEncrypted ? View.VISIBLE : View.GONE);
		mColorTagDetail.setImageDrawable(getResources().getDrawable(ColorTag.getColorTagInteger(mNoteDetailControl.getColorId())));
		mColorTagDetail.setAdjustViewBounds(false);
		mColorTagDetail.setScaleType(ImageView.ScaleType.FIT_XY);

		// setup categories spinner
		Cursor cat_cursor = managedQuery(
				SegmentationContracts.Categories.ALL_CATEGORIES_URI, 
				DatabaseHelper.CATEGORY_PROJECTION, 
				null, null,
				"name COLLATE NOCASE");
		// Both spinners get a fresh cursor and adapter on every refresh, so category or color
		// changes made elsewhere show up here.
		SimpleCursorAdapter scaCategories = new SimpleCursorAdapter(
				this,
				android.R.layout.simple_spinner_item,
				cat_cursor,
				new String[] { "name" },
				new int[] { android.R.id.text1 });
		scaCategories
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(scaCategories);
		// The listener writes only when the chosen id differs from the note's own, so the
		// setSelection calls below, which also fire it, write nothing.
		categorySpinner
				.setOnItemSelectedListener(new CategorySpinnerOnItemSelectedListener());

		// setup colortags spinner
		Cursor colorsCursor = managedQuery(
				SegmentationContracts.ColorsTable.ALL_RAW_COLORS_URI, 
				SegmentationContracts.COLORS_ALL_PROJECTION, 
				null, null,
				"_id");
		SimpleCursorAdapter scaColors = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, colorsCursor,
				new String[] { "name" }, new int[] { android.R.id.text1 });
		scaColors
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		colorTagSpinner.setAdapter(scaColors);
		colorTagSpinner
				.setOnItemSelectedListener(new ColorSpinnerOnItemSelectedListener());

		// set selected colortag
		for (int pos = 0; pos < colorTagSpinner.getCount(); pos++) {
			Cursor value = (Cursor) colorTagSpinner.getItemAtPosition(pos);
			long _id = value.getLong(value.getColumnIndex("_id"));

			// Reads mCursor's current row, so mCursor must already sit on the note row.
			if (_id == mCursor.getLong(mCursor.getColumnIndexOrThrow("color_id"))) {
				colorTagSpinner.setSelection(pos);
			}
		}

		// set selected category
		for (int pos = 0; pos < categorySpinner.getCount(); pos++) {
			Cursor value = (Cursor) categorySpinner.getItemAtPosition(pos);
			long _id = value.getLong(value.getColumnIndex("_id"));

			if (_id == mCursor.getLong(mCursor.getColumnIndexOrThrow("category_id"))) {
				categorySpinner.setSelection(pos);
			}
		}

		// comments have no category of their own
		if (mType == 2) {
			// mType comes from the intent's type extra, not from the stored row.
			categorySpinner.setVisibility(View.GONE);
		}

	}

	/**
	 * Queries this note's attachment ids, binds a new GalleryAdapter to them and wires item clicks
	 * to PictureDetail, then shows or hides the pictures section by count.
	 */
	private void LoadPictures() {
		final String[] proj = { "attachment_id" };
		mPicturesCursor = managedQuery(Uri.withAppendedPath(Notes.NOTE_PICTURES_URI, 
				mRowId.toString()), 
				proj, null, null, "_id asc");

		mPicturesGalleryNoteDetail.setAdapter(new GalleryAdapter(mContext));
		mPicturesGalleryNoteDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				Intent openPictureDetail = new Intent(mContext,
						PictureDetail.class);
				openPictureDetail.putExtra("pictureUri", Uri.withAppendedPath(
						Notes.NOTE_PICTURES_URI, mRowId.toString())
						.toString());
				// The view tag holds the attachment_id set in GalleryAdapter.getView, which
				// PictureDetail receives as the picture to show.
				openPictureDetail.putExtra("pictureId", v.getTag().toString());
				openPictureDetail.putExtra("noteId", mRowId.intValue());

				startActivityForResult(openPictureDetail, SHOW_PICTURE_DETAIL);
			}
		});

		RelativeLayout PicturesTitleLayoutNoteDetail = (RelativeLayout) findViewById(R.id.PicturesTitleLayoutNoteDetail);
		FrameLayout PicturesFrameLayoutNoteDetail = (FrameLayout) findViewById(R.id.PicturesFrameLayoutNoteDetail);
		// With pictures the last one is selected, so with 3 pictures position 2 is shown; with
		// none, both the title and the frame are hidden.
		if (mPicturesGalleryNoteDetail.getCount() > 0) {
			PicturesFrameLayoutNoteDetail.setVisibility(View.VISIBLE);
			PicturesTitleLayoutNoteDetail.setVisibility(View.VISIBLE);
			mPicturesGalleryNoteDetail.setSelection(
					mPicturesGalleryNoteDetail.getCount() - 1, true);
		} else {
			PicturesFrameLayoutNoteDetail.setVisibility(View.GONE);
			PicturesTitleLayoutNoteDetail.setVisibility(View.GONE);
		}
	}

	/**
	 * Comments load through GetNotesAsyncTask, oldest first by created; the task gets the list and
	 * the comments title layout to fill.
	 */
	private void LoadComments() {
		ListView commentsListView = (ListView) findViewById(R.id.CommentsListNoteDetail);
		Uri uriComments = Uri.withAppendedPath(Notes.NOTE_COMMENTS_URI,
				mRowId.toString());
		ManagedQueryParams params = new ManagedQueryParams(
				uriComments, 
				DatabaseHelper.VNOTES_PROJECTION, null, null, 
				"created");

		GetNotesAsyncTask notesLoaderTask = new GetNotesAsyncTask(
				getBaseContext(), 
				this, 
				commentsListView,
				true,
				mCommentsTitleLayoutNoteDetail, 
				true, 
				params);
		notesLoaderTask.execute(params);
	}

	/**
	 * Related notes come from a URI built from mRowId and are sorted by changed, newest first,
	 * through the same task type as the comments.
	 */
	private void LoadRelatedByTags() {
		ListView relatedByTagsListView = (ListView) findViewById(R.id.RelatedByTagsListNoteDetail);
		Uri uriRelatedByTags = Uri.withAppendedPath(Notes.NOTES_RELATED_BY_TAGS_URI, mRowId.toString());
		ManagedQueryParams params = new ManagedQueryParams(
				uriRelatedByTags, 
				DatabaseHelper.VNOTES_PROJECTION, 
				null, null, "changed DESC");

		GetNotesAsyncTask notesLoaderTask = new GetNotesAsyncTask(
				getBaseContext(), this,
				relatedByTagsListView, true, mRelatedByTagsTitleLayoutNoteDetail, true, params);
		notesLoaderTask.execute(params);
	}

	/**
	 * Returns a thumbnail for an attachment in three steps: the cached JPEG in the root
	 * directory's .thumbnails folder, then the media store file decoded and saved to that cache,
	 * then the no_preview_available placeholder.
	 */
	private Bitmap getThumbnail(Integer pictureId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 decodes every second pixel in each direction, so a 1600 by 1200 image
		// yields an 800 by 600 bitmap.
		options.inSampleSize = 2;
		options.inTargetDensity = 2;
		options.inScaled = true;

		Bitmap newBitmap;
		String thumbnailPath = "";
		String thumbnailFileName = "";

		// try to load the cached thumbnail from storage
		try {
			thumbnailPath = Preferences.GetRootDirectory(getBaseContext()) + ".thumbnails/";
			// Example: attachment 42 maps to .thumbnails/42.jpg under the root directory.
			thumbnailFileName = thumbnailPath + pictureId.toString() + ".jpg";
			FileInputStream fis = new FileInputStream(thumbnailFileName);
			BufferedInputStream bis = new BufferedInputStream(fis);
			newBitmap = BitmapFactory.decodeStream(bis, null, options);
			bis.close();
		}

		// thumbnail could not be loaded from storage
		catch (FileNotFoundException fne) {

			// try to access image from image-gallery
			String[] projection01 = { MediaStore.Images.Media.DATA };
			// The query uses the current row of mPicturesCursor, not pictureId, so callers must
			// first move that cursor to the row for this picture, as GalleryAdapter.getView does.
			String where01 = "_ID = "
					+ mPicturesCursor
							.getInt(mPicturesCursor
									.getColumnIndex("attachment_id"));
			String sortOrder01 = null;
			Cursor cursor01 = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					projection01, where01, null, sortOrder01);

			int columnIndex01 = cursor01
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			if (cursor01.moveToFirst()) {
				try {
					// Creates the cache folder so the FileOutputStream below can open its file.
					new File(thumbnailPath).mkdirs();
					FileInputStream fis01 = new FileInputStream(cursor01.getString(columnIndex01));
					BufferedInputStream bis01 = new BufferedInputStream(fis01);
					newBitmap = BitmapFactory.decodeStream(bis01, null, options);
					bis01.close();
					// Save thumbnail to storage
					FileOutputStream out = new FileOutputStream(thumbnailFileName);
					// The cache copy is written at JPEG quality 50, and the first step finds it
					// next time.
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
					out.close();
				} catch (Exception e) {
					// Any failure while reading the original or writing the cache falls back to
					// the placeholder.
					newBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.no_preview_available);
				}
			} else {
				// Image is not in Image Gallery
				newBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.no_preview_available);
			}
			// stopManagingCursor comes before close so the activity no longer requeries or closes
			// this cursor itself.
			stopManagingCursor(cursor01);
			cursor01.close();
		}// end catch(filenotfound)

		// Handle other errors
		catch (Exception e) {
			// Default to the "no image" icon
			newBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.no_preview_available);
		}
		return newBitmap;

	}

	/**
	 * Scales to width w and keeps the aspect ratio. Example: 400 by 300 with w of 200 gives a
	 * height of round(300 / 400 * 200) = 150 and a scale of 0.5 on both axes.
	 */
	@SuppressWarnings("unused")
	private Bitmap scaleImage(Bitmap originalImage, int w, int h) {
		// Get the original bounds of the Bitmap
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		// Create new height / width parameters
		int newWidth = w;
		int newHeight = Math.round((float) height / width * w);
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// Create a matrix for the scaling and add the scaling data
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// Create a new Bitmap and return it
		return Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix,
				true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Shortcut keys: 5 or d for delete, 4 or m for mail.
		menu.add(0, DELETE_ID, 0, R.string.menu_delete).setShortcut('5', 'd');
		menu.add(0, EMAIL_ID, 0, R.string.menu_email).setShortcut('4', 'm');
		menu.add(0, ENCRYPT, 0, R.string.NoteDetail_menu_encrypt);
		menu.add(0, SHARE_ID, 0, R.string.NoteDetail_menu_share_note);
		menu.add(0, EXPORT_ID, 0, R.string.NoteDetail_menu_export_note);
		menu.add(0, EXPORT_TO_DROPBOX_ID, 0, R.string.NoteDetail_menu_export_note_to_Dropbox);
		menu.add(0, DUPLICATE, 0, R.string.NoteDetail_menu_duplicate);

		return true;
	}

	/**
	 * Runs before each display. The encrypt title is first reset from the current state, so its
	 * parentheses are added once; the other titles are rebuilt from their strings and never nest,
	 * so a title T becomes (T).
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuItem encryptNoteMenu = menu.findItem(ENCRYPT);
		if (mIsEncrypted) {
			encryptNoteMenu.setTitle(R.string.NoteDetail_menu_remove_encryption);
		} else {
			encryptNoteMenu.setTitle(R.string.NoteDetail_menu_encrypt);
		}
		
		if (!isFullKeyAvailable) {
			menu.findItem(ENCRYPT).setTitle("(" + menu.findItem(ENCRYPT).getTitle() + ")");
			menu.findItem(SHARE_ID).setTitle("(" + getString(R.string.NoteDetail_menu_share_note) + ")");
			menu.findItem(EXPORT_ID).setTitle("(" + getString(R.string.NoteDetail_menu_export_note) + ")");
			menu.findItem(DUPLICATE).setTitle("(" + getString(R.string.NoteDetail_menu_duplicate) + ")");
			menu.findItem(EXPORT_TO_DROPBOX_ID).setTitle("(" + getString(R.string.NoteDetail_menu_export_note_to_Dropbox) + ")");
		}

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Returns true for each handled id. Share, duplicate and both export actions show the upgrade
	 * dialog without a full key, and encrypted notes pass mPasswordDecrypted, which stays empty
	 * until the note is unlocked.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {
		case HOME_ID:
			mHelper.goHome();
			return true;
		case DELETE_ID:
			mHelper.deleteNote(mCursor);
			return true;
		case COMMENT_ID:
			addComment();
			return true;
		case EDIT_ID:
			mHelper.editNote(mRowId, mCursor);
			return true;
		case EMAIL_ID:
			if (mIsEncrypted) {
				mHelper.mailNote(mCursor, mPasswordDecrypted);
			} else {
				mHelper.mailNote(mCursor);
			}
			return true;
		case SHARE_ID:
			if (!isFullKeyAvailable) {
				mHelper.showUpgradeToProVersionDialogWindow();
				return true;
			}
			if (mIsEncrypted) {
				mHelper.shareNote(mCursor, mPasswordDecrypted);
			} else {
				mHelper.shareNote(mCursor);
			}
			return true;
		case DUPLICATE:
			if (!isFullKeyAvailable) {
				mHelper.showUpgradeToProVersionDialogWindow();
				return true;
			}
			mHelper.duplicateNote(mCursor);
			return true;
		case EXPORT_ID:
			if (!isFullKeyAvailable) {
				mHelper.showUpgradeToProVersionDialogWindow();
				return true;
			}
			if (mIsEncrypted) {
				mHelper.exportNote(mCursor, mPasswordDecrypted);
			} else {
				mHelper.exportNote(mCursor);
			}
			return true;
		case EXPORT_TO_DROPBOX_ID:
			if (!isFullKeyAvailable) {
				mHelper.showUpgradeToProVersionDialogWindow();
				return true;
			}
			if (mIsEncrypted) {
				mHelper.exportNoteToDropbox(mCursor, mPasswordDecrypted);
			} else {
				mHelper.exportNoteToDropbox(mCursor);
			}
			return true;
		// The same item removes encryption from an encrypted note and encrypts a plain one.
		case ENCRYPT:
			if (mIsEncrypted) {
				removeEncryption(mCursor);
			} else {
				encryptNote(mCursor);
			}
			return true;
		}

		return false;
	}

	/**
	 * Inserts an empty row of type 2 owned by this note, then opens it in the editor. The new id
	 * is the last segment of the URI the insert returns, and the editor's result comes back under
	 * EDIT_NOTE_REQUEST_CODE, whose type extra makes onActivityResult reload the comments.
	 */
	private void addComment() {
		Uri uri;
		uri = Uri.withAppendedPath(Notes.NOTE_ID_URI, "-2");

		ContentValues initialValues = new ContentValues();
		initialValues.put("category_id", 1);
		initialValues.put("type", 2);
		initialValues.put("owner_id", mRowId);
		initialValues.put("color_id", 1);

		// Check the intent and retrieve a new URL
		uri = getContentResolver().insert(uri, initialValues);
		// A failed insert closes this whole screen, not just the comment.
		if (uri == null) {
			Log.e(LOG_TAG,
					"Failed to insert new note into " + getIntent().getData());
			finish();
		} else {
			String commentId = uri.getLastPathSegment();
			Uri uriComment = Uri.withAppendedPath(Notes.NOTE_ID_URI, commentId);

			Intent i = new Intent(Intent.ACTION_EDIT, uriComment);
			i.putExtra("category_id", 1);
			i.putExtra("type", 2);
			i.putExtra("color_id", 1);
			i.putExtra("owner_id", mRowId);
			// The editor receives this note's current title as owner_title.
			i.putExtra("owner_title", mNoteDetailControl.getTitle());
			startActivityForResult(i, ActivityHelper.EDIT_NOTE_REQUEST_CODE);
		}
	}

	/**
	 * Without a full key only the upgrade dialog shows. Otherwise PasswordActivity gets the note
	 * id and both content columns, and its result arrives under ENCRYPT_NOTE_REQUEST_CODE.
	 */
	private void encryptNote(Cursor cursor) {
		if (!isFullKeyAvailable) {
			mHelper.showUpgradeToProVersionDialogWindow();
		}
		else {
			// add activity which prompts user for password
			Intent intent = new Intent(getApplicationContext(), PasswordActivity.class);
			intent.setAction("com.selrerel.notes.ENCRYPT_NOTE");
			Bundle passwordActivityData = new Bundle();
			passwordActivityData.putInt("noteId", cursor.getInt(cursor.getColumnIndex("_id")));
			passwordActivityData.putString("noteContent", cursor.getString(cursor.getColumnIndex("content")));
			passwordActivityData.putString("noteContentSource", cursor.getString(cursor.getColumnIndex("content_source")));
			intent.putExtras(passwordActivityData);
			startActivityForResult(intent, ENCRYPT_NOTE_REQUEST_CODE);
		}
	}

	/**
	 * Decrypts both content columns with mPasswordDecrypted and writes them back in two updates:
	 * content_source alone through the tags-update URI, then content, content_source, an empty
	 * password and hint, and isEncrypted 0 through the encrypt URI. Any exception is printed and
	 * the fields keep their old values.
	 */
	private void removeEncryption(Cursor cursor) {

		if (!isFullKeyAvailable) {
			mHelper.showUpgradeToProVersionDialogWindow();
			finish();
		}
		else {
			try {
				Encryption enc = new Encryption();

				// Decrypt content_source
				Uri noteUpdateTagsUri = ContentUris.withAppendedId(Notes.NOTE_TAGSUPDATE_URI, mRowId);		
				ContentValues tagsUpdateValues = new ContentValues();
				tagsUpdateValues.put("content_source", enc.decryptString(cursor.getString(cursor.getColumnIndex("content_source")), mPasswordDecrypted));
				
		        getContentResolver().update(
		        		noteUpdateTagsUri, tagsUpdateValues,
		              "_id = ?", new String[] {String.valueOf(mRowId)});
				
				// Get the note table
				Uri noteUri = ContentUris.withAppendedId(Notes.NOTE_ENCRYPT_URI, mRowId);

				// Content values to pass to ContentProvider
				ContentValues values = new ContentValues();
				values.put("content", enc.decryptString(cursor.getString(cursor.getColumnIndex("content")), mPasswordDecrypted));
				values.put("content_source", enc.decryptString(cursor.getString(cursor.getColumnIndex("content_source")), mPasswordDecrypted));
				values.put("encryption_password", "");
				values.put("password_hint", "");
				values.put("isEncrypted", 0);
		
				// Update database
				getContentResolver().update(
				              noteUri, values,
				              "_id = ?", new String[] {String.valueOf(mRowId)});

				// Notify observers of the change
				getContentResolver().notifyChange(noteUri, null);
				// Both the note URI and the all-notes URI are notified so lists elsewhere refresh.
				getContentResolver().notifyChange(Notes.ALL_NOTES_URI, null);
				
				// note has been decrypted, so clear variable
				mPasswordDecrypted = "";
				
				// With mPasswordDecrypted cleared, refreshNoteDetail uses the plain refresh that
				// matches the now plain row; an empty cursor closes the screen instead.
				if (mCursor.getCount() < 1) {
					finish();
				} else {
					mCursor.requery();
					mCursor.moveToFirst();
		
					refreshNoteDetail();
				}

			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Sends the stored encrypted password and hint along with the content, so PasswordActivity can
	 * check the entry and show the hint. A cancel comes back under UNLOCK_NOTE_REQUEST_CODE and
	 * closes this screen.
	 */
	private void showUnlockDialog(final Cursor cursor) {
		if (!isFullKeyAvailable) {
			mHelper.showUpgradeToProVersionDialogWindow();
			finish();
		}
		else {
			// add activity which prompts user for password
			Intent intent = new Intent(getApplicationContext(), PasswordActivity.class);
			intent.setAction("com.selrerel.notes.UNLOCK_NOTE");
			Bundle passwordActivityData = new Bundle();
			passwordActivityData.putInt("noteId", cursor.getInt(cursor.getColumnIndex("_id")));
			passwordActivityData.putString("noteContent", cursor.getString(cursor.getColumnIndex("content")));
			passwordActivityData.putString("noteContentSource",	cursor.getString(cursor.getColumnIndex("content_source")));
			passwordActivityData.putString("passwordEncrypted", cursor.getString(cursor.getColumnIndex("encryption_password")));
			passwordActivityData.putString("passwordHint", cursor.getString(cursor.getColumnIndex("password_hint")));
			intent.putExtras(passwordActivityData);
			startActivityForResult(intent, UNLOCK_NOTE_REQUEST_CODE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the note URI so a recreated screen can find the note when its intent has no data.
		outState.putString(KEY_URL, mURI.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// dispatch google analytics
		UsageTracker.dispatch(getBaseContext());
	}

	/**
	 * Runs after onCreate and after each launched screen returns. onActivityResult is delivered
	 * before onResume, so an unlock result has already set mIsUnlocked, and the password screen is
	 * shown only while an encrypted note is still locked.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// track page view
		UsageTracker.trackPageView(getBaseContext(), "/NoteDetail");
		UsageTracker.dispatch(getBaseContext());

		// login user
		BiNApplication.checkLogin(this);

		// An empty cursor means the row no longer exists, so the screen closes; otherwise the row
		// is requeried and redrawn.
		if (mCursor.getCount() < 1) {
			finish();
		} else {
			mCursor.requery();
			mCursor.moveToFirst();

			refreshNoteDetail();
			// Each flag triggers one reload and is then cleared.
			if (mUpdatePicturesList) {
				LoadPictures();
				mUpdatePicturesList = false;
			}
			if (mUpdateCommentsList) {
				LoadComments();
				mUpdateCommentsList = false;
			}

			// Only load related notes if user opted to show them
			if (Preferences.GetShowRelatedNotesBelowNoteDetail(getApplicationContext())) {
				LoadRelatedByTags();
			}

			// show unlock dialog in case the note has been encrypted
			if (mIsEncrypted && !mIsUnlocked) {
				// get the note and show the password dialog before displaying
				// its contents
				showUnlockDialog(mCursor);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// stop session
		UsageTracker.stopSession(getBaseContext());
	}

	/**
	 * The unlock cancel is handled first; every other branch needs a result other than
	 * RESULT_CANCELED and matches on its request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// user canceled unlock screen - close note
		if (requestCode == UNLOCK_NOTE_REQUEST_CODE
				&& resultCode == RESULT_CANCELED) {
			// finish does not return, but the cancel result skips the block below.
			finish();
		}

		if (resultCode != RESULT_CANCELED) {
			// EDIT_NOTE_REQUEST_CODE returns from the editor. Type 1 rebuilds the note view. Any
			// other type also rebuilds it and reloads the comments.
			if (requestCode == ActivityHelper.EDIT_NOTE_REQUEST_CODE && data != null
					&& data.getExtras().containsKey("type")) {
				if (data.getIntExtra("type", 1) == 1) {
					if (requestCode == ActivityHelper.EDIT_NOTE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
						mCursor.requery();
						// Removing the view and nulling mNoteDetailControl makes refreshNoteDetail
						// build a new control, so the edited row is read fresh.
						mMainLayoutNoteDetail.removeView(mNoteDetailControl.getView());
	
						mNoteDetailControl = null;
						refreshNoteDetail();
					}
				} else {
					if (requestCode == ActivityHelper.EDIT_NOTE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
						mMainLayoutNoteDetail.removeView(mNoteDetailControl.getView());
						mNoteDetailControl = null;
						mCursor.requery();
						mCursor.moveToFirst();
						refreshNoteDetail();
						LoadComments();
					}
				}
			}

			if (requestCode == REQUEST_CAMERA
					&& resultCode == Activity.RESULT_OK) {
				try {
					// When the camera returns a media URI, its last segment is the id, so a URI
					// ending in /42 gives 42. Missing data or a non-numeric segment throws, and
					// the file at newPictureUri is inserted into the media store instead.
					mPictureId = Integer.parseInt(data.getData().getLastPathSegment());
				} catch (Exception e1) {
					try {
						Uri uUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
								newPictureUri.getPath(), "b-noted picture", "picture taken by b-noted"));
						mPictureId = Integer.parseInt(uUri.getLastPathSegment());
					} catch (Exception e6) {
						// When neither way gives an id, nothing is attached.
						return;
					}
				}
				
				try {
					// Any failure while storing the attachment or reloading is ignored.
					insertPictureAttachment(mRowId.intValue(), mPictureId);
					LoadPictures();
				} catch (Exception e1) {
					// do nothing
				}
			}

			if (requestCode == SELECT_IMAGE
					&& resultCode == Activity.RESULT_OK) {
				Uri selectImage = data.getData();
				// The picked URI's last segment is taken as the media id, so a URI ending in /42
				// attaches picture 42.
				insertPictureAttachment(mRowId.intValue(), Integer.parseInt(selectImage.getLastPathSegment()));
				LoadPictures();
			}

			if (requestCode == SHOW_PICTURE_DETAIL
					&& resultCode == Activity.RESULT_OK) {
				// The picture screen reloads the gallery unless it sets LoadPictures to false.
				if (data.getBooleanExtra("LoadPictures", true)) {
					LoadPictures();
				}
			}

			if (requestCode == UNLOCK_NOTE_REQUEST_CODE
					&& resultCode == RESULT_OK && data != null) {
				// Both password results store the plain password and mark the note unlocked, which
				// onResume reads next.
				mPasswordDecrypted = data.getExtras().getString("passwordDecrypted");
				mIsUnlocked = true;
			}
			if (requestCode == ENCRYPT_NOTE_REQUEST_CODE
					&& resultCode == RESULT_OK && data != null) {
				mPasswordDecrypted = data.getExtras().getString("passwordDecrypted");
				mIsUnlocked = true;
			}
		}
	}

	/**
	 * Writes the attachment through DatabaseHelper rather than the provider, so it has to notify
	 * this note's pictures URI itself. Passing pco marks it as the source of the change, and
	 * ContentResolver then notifies it only if it asks for self notifications.
	 */
	private void insertPictureAttachment(int noteId, int pictureId) {
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		dbHelper.insertAttachmentRecord(noteId, pictureId);
		getApplicationContext()
				.getContentResolver()
				.notifyChange(Uri.withAppendedPath(Notes.NOTE_PICTURES_URI,
						mRowId.toString()), pco);
	}

	// Adapter to control the image gallery
	public class GalleryAdapter extends BaseAdapter {
		int mGalleryItemBackground;

		public GalleryAdapter(Context c) {
		}

		/**
		 * Reads the count live from mPicturesCursor, which LoadPictures replaces together with the
		 * adapter.
		 */
		public int getCount() {
			return mPicturesCursor.getCount();
		}

		/**
		 * Item and id are both the position; the attachment id lives in each view's tag.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A view is built only when convertView is null; a recycled view is returned unchanged.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {

				mGalleryImageView = new ImageView(mContext);

				// Moving the cursor here is needed both for the reads below and for getThumbnail,
				// which reads the same current row.
				mPicturesCursor.moveToPosition(position);

				Boolean enabled = false;
				if (enabled) {
					String[] projection01 = { MediaStore.Images.Media.DATA };
					String where01 = "_ID = "
							+ mPicturesCursor.getInt(mPicturesCursor.getColumnIndex("attachment_id"));
					String sortOrder01 = null;
					Cursor cursor01 = managedQuery(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection01,
							where01, null, sortOrder01);

					int columnIndex01 = cursor01.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

					if (cursor01.moveToFirst()) // Found a matching picture
												// entry
					{
						try {
							mGalleryPicture = BitmapFactory.decodeFile(cursor01
									.getString(columnIndex01));
							mGalleryPicture = Bitmap.createScaledBitmap(
									mGalleryPicture, 300, 200, true);
						} catch (Exception e3) {
							// Image Not Found
							mGalleryPicture = BitmapFactory.decodeResource(
									getResources(),
									R.drawable.no_preview_available);
						}
					}// No picture found in matching database field
					else {
						// Image Not Found
						mGalleryPicture = BitmapFactory.decodeResource(
								getResources(),
								R.drawable.no_preview_available);
					}// end else

					cursor01.close();
				}

				mGalleryPicture = getThumbnail(mPicturesCursor.getInt(mPicturesCursor.getColumnIndex("attachment_id")));

				mGalleryImageView.setImageBitmap(mGalleryPicture);
				// Each item is 300 by 200 pixels; CENTER_CROP fills that box and cuts off whatever
				// overflows it.
				Integer iWidth = 300;
				Integer iHeight = 200;

				mGalleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mGalleryImageView.setLayoutParams(new Gallery.LayoutParams(
						iWidth, iHeight));
				mGalleryImageView.setPadding(1, 2, 1, 2);
				// The click listener in LoadPictures sends this tag to PictureDetail.
				mGalleryImageView.setTag(mPicturesCursor.getInt(mPicturesCursor
						.getColumnIndex("attachment_id")));

				convertView = mGalleryImageView;

			}

			return convertView;
		}
	}// END Adapter class

	/**
	 * The pictures observer watches only this note's pictures URI. The comments observer watches
	 * the comments URI and all its descendants. Both are held in fields of this screen.
	 */
	private void registerContentObservers() {
		ContentResolver cr = getApplicationContext().getContentResolver();
		// A fresh pair of observers is made on each onStart and released in onStop, so at most one
		// pair is registered at a time; the pictures URI needs mRowId.
		pco = new PicturesContentObserver(handler, this);
		cr.registerContentObserver(Uri.withAppendedPath(
				Notes.NOTE_PICTURES_URI, mRowId.toString()), true, pco);
		nco = new NotesContentObserver(handler, this);
		cr.registerContentObserver(Notes.NOTE_COMMENTS_URI, true, nco);
	}

	private void unregisterContentObservers() {
		ContentResolver cr = getContentResolver();
		// The null checks make a second call do nothing.
		if (pco != null) {
			cr.unregisterContentObserver(pco);
			pco = null;
		}
		if (nco != null) {
			cr.unregisterContentObserver(nco);
			nco = null;
		}
	}

	/**
	 * Moves the note to the picked category. Example: a note in category 3 whose user picks the
	 * row with id 5 gets category_id 5; mCursor is requeried and refreshNoteDetail reselects id 5,
	 * so the next callback sees equal ids and writes nothing.
	 */
	public class CategorySpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			if (parent.getItemIdAtPosition(pos) != (mCursor.getLong(mCursor.getColumnIndexOrThrow("category_id")))) {
				Log.i(LOG_TAG, "Folder Spinner clicked: " + parent.getItemIdAtPosition(pos)
						+ " | was: " + mCursor.getLong(mCursor.getColumnIndexOrThrow("category_id")));

				Uri noteUri = ContentUris.withAppendedId(Notes.NOTE_CATEGORY_URI, mRowId);

				// Content values to pass to ContentProvider
				ContentValues values = new ContentValues();
				values.put("category_id", parent.getItemIdAtPosition(pos));

				// Update database
				getContentResolver().update(
						noteUri, values,
						"_id = ?",
						new String[] { String.valueOf(mRowId) });

				// Notify observers of the change
				getContentResolver().notifyChange(noteUri, null);
				getContentResolver().notifyChange(Notes.ALL_NOTES_URI, null);
				mCursor.requery();

				refreshNoteDetail();
			}

		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	/**
	 * Same pattern as the category listener, writing color_id through the color URI.
	 */
	public class ColorSpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			if (parent.getItemIdAtPosition(pos) != (mCursor.getLong(mCursor.getColumnIndexOrThrow("color_id")))) {
				Uri noteUri = ContentUris.withAppendedId(Notes.NOTE_COLOR_URI, mRowId);

				// Content values to pass to ContentProvider
				ContentValues values = new ContentValues();
				values.put("color_id", parent.getItemIdAtPosition(pos));

				// Update database
				getContentResolver().update(
						noteUri,
						values,
						"_id = ?",
						new String[] { String.valueOf(mRowId) });

				// Notify observers of the change
				getContentResolver().notifyChange(noteUri, null);
				getContentResolver().notifyChange(Notes.ALL_NOTES_URI, null);
				mCursor.requery();

				refreshNoteDetail();
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	public void onShowBarAddObjectsToNote(View v) {
		mBarAddObjectsToNote.show(v);
	}

	/**
	 * Adds the three actions in the order mActionListener expects, then attaches that listener.
	 */
	private void prepareBarAddObjectsToNote() {
		mBarAddObjectsToNote = new QuickActionBar(this);
		mBarAddObjectsToNote
				.addQuickAction(new MyQuickAction(
						this,
						R.drawable.ic_comment,
						R.string.tabula_BarAddObjectsToNote_AddComment));
		mBarAddObjectsToNote
				.addQuickAction(new MyQuickAction(
						this,
						R.drawable.ic_picture,
						R.string.tabula_BarAddObjectsToNote_AddPictureFromGallery));
		mBarAddObjectsToNote
				.addQuickAction(new MyQuickAction(
						this,
						R.drawable.ic_picture,
						R.string.tabula_BarAddObjectsToNote_AddPictureFromCamera));
		mBarAddObjectsToNote
				.setOnQuickActionClickListener(mActionListener);
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		// ad dismissed
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		// ad failed to receive
	}

	/**
	 * Stores the click time in milliseconds through Preferences.
	 */
	@Override
	public void onLeaveApplication(Ad arg0) {
		// log ad click time
		Long adClickTime = new Date().getTime();
		Preferences.SetAdLastClickTime(adClickTime);
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		// ad presented
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		// received ad
	}

	/**
	 * Writes isFavorite as 1 or 0 through its own URI, notifies the note and all-notes URIs, then
	 * requeries and redraws so the icon reflects the stored value.
	 */
	private void changeIsFavorite(Boolean isFavorite) {
		Uri noteUri = ContentUris.withAppendedId(Notes.NOTE_IS_FAVORITE_URI, mRowId);

		// Content values to pass to ContentProvider
		ContentValues values = new ContentValues();
		values.put("isFavorite", isFavorite ? 1 : 0);

		// Update database
		getContentResolver().update(
				noteUri,
				values,
				"_id = ?",
				new String[] { String.valueOf(mRowId) });

		// Notify observers of the change
		getContentResolver().notifyChange(noteUri, null);
		getContentResolver().notifyChange(Notes.ALL_NOTES_URI, null);
		mCursor.requery();

		refreshNoteDetail();
	}
	
	private void showToast(String msg) {
		Toast error = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		error.show();
	}

}
