/*
 * Shows one note read from the first row of a note cursor and caches its attributes for the host
 * screen. The constructor inflates the layout, reads the appearance preferences and then fills the
 * text views through setNoteDetails, which both refresh methods also call. An encrypted body is
 * decrypted only after a plaintext password has come in through the two-argument
 * refreshNoteDetails; until then the stored content is shown as it is. After the body is rendered
 * as HTML, Linkify turns web, mail, map and, depending on settings, phone matches into links,
 * along with hashtags and brace-wrapped note references. getCategoryName and getOwnerTitle run new
 * managed queries against the cached ids, while the other getters return values from the last
 * refresh.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.utils.Encryption;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.Preferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.regex.Pattern;

public class NoteDetailControl extends RelativeLayout {

    /**
     * The lookbehind leaves the '#' out of the match, so "#work" links only "work" and the link
     * becomes the search tag URI plus "/work".
     */
    private static final Pattern HASH_TAG_MATCHER = Pattern.compile("(?<=#)\\w+");
    /**
     * Lazily matches the text between a '{' and the next '}', without the braces, so "{42}" links
     * "42" to the all-notes URI plus "/42".
     */
    private static final Pattern NOTE_LINK_MATCHER = Pattern.compile("(?<=\\{).*?(?=\\})");

	/**
	 * Static, so every instance shares the Appearance made by the most recent constructor call.
	 */
	static Preferences.Appearance appearance;

    private Activity mActivity;
    private Cursor mCursor;
    public View v;
    private TextView mNoteView;
    private TextView mCreatedTextViewDetail;
    private TextView mChangedTextViewDetail;
    private long mRowId;
    private String mTitle;
    private Integer mType;
    private Integer mNoteVersion;
    private Boolean mIsFavorite;
    private Boolean mIsEncrypted;
    private String mPasswordEncrypted;
    private String mPasswordHint;
    private int mColorId;
    private Integer mCategory_id;
    private Integer mOwner_id;
    private String mNewNoteCategoryId;
    private ActivityHelper mHelper;
    /**
     * Set once in the constructor; setNoteDetails uses it to decide whether the phone-number
     * linking preference is honoured.
     */
    private Boolean isFullKeyAvailable = false;
	/**
	 * Plaintext password used to decrypt the body; it stays empty until the two-argument
	 * refreshNoteDetails supplies one.
	 */
	private String mPasswordDecrypted;

    public NoteDetailControl(Activity activity, Cursor cursor, Uri uri) {
    	super(activity.getBaseContext());
    	
		// check if is fullkey
		this.isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(activity, activity.getBaseContext());
		this.mActivity = activity;
		
		// set our view from the notedetail_control layout
		this.v = new View(activity.getBaseContext());
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, and the placeholder View made above is replaced;
        // the host attaches this layout through getView, since this class does not add it as a
        // child.
        v = inflater.inflate(R.layout.notedetail_control, null);
        
        // setup our control variables
    	// for the view
		this.mNoteView = (TextView)v.findViewById(R.id.bodyDetailControl);
		this.mCreatedTextViewDetail = (TextView)v.findViewById(R.id.createdTextViewDetailControl);
		this.mChangedTextViewDetail = (TextView)v.findViewById(R.id.changedTextViewDetailControl);
		
        // setup our preferences
		Preferences prefs = BiNApplication.getPreferences(activity.getApplicationContext()); 
		// Appearance is an inner class of Preferences, hence the prefs.new form; setNoteDetails
		// reads its text size.
		appearance = prefs.new Appearance();
				
		// setup our primary attributes here
		this.mPasswordDecrypted = "";
    	// mPasswordDecrypted must be set before this call, because setNoteDetails calls length()
    	// on it.
    	this.setNoteDetails(cursor);
    }

    private void setNoteDetails(Cursor cursor){
    	this.mCursor = cursor;
        // Moves back to the first row, so every refresh reads the same row even if the caller
        // moved the cursor.
        this.mCursor.moveToFirst();
        
        this.mIsEncrypted = (this.mCursor.getInt(this.mCursor.getColumnIndex("isEncrypted")) == 1);
        String sBody = this.mCursor.getString(this.mCursor.getColumnIndex("content"));
        if (this.mIsEncrypted) {
        	// Without a password, the encrypted content is put into the view undecrypted.
        	if (mPasswordDecrypted.length() > 0) {
        		Encryption enc = new Encryption();
				sBody = enc.decryptString(sBody,this.mPasswordDecrypted);
        	}
        }
        // A null body, whether from the column or from decryption, becomes empty so the replace
        // and fromHtml calls below always get a string.
        if (sBody == null) {
            sBody = "";
        }
        this.mNoteVersion = this.mCursor.getInt(this.mCursor.getColumnIndex("note_version"));
        this.mRowId = this.mCursor.getLong(this.mCursor.getColumnIndexOrThrow("_id"));
        // Version 1 bodies are plain text; turning "\n" into <br /> keeps the line breaks that
        // Html.fromHtml would otherwise collapse into spaces.
        if (this.mNoteVersion == 1){
            sBody = sBody.replace("\n", "<br />");
        }
        this.mNoteView.setText(Html.fromHtml(sBody));
        // The Appearance value is applied as raw pixels, not scaled units.
        this.mNoteView.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.appearance.GetNoteTextSize());
        this.mTitle = this.mCursor.getString(this.mCursor.getColumnIndex("title"));
        if (this.mTitle == null) {
            this.mTitle = "";
        }
        this.mIsFavorite = (this.mCursor.getInt(this.mCursor.getColumnIndex("isFavorite")) == 1);
        this.mPasswordEncrypted = this.mCursor.getString(this.mCursor.getColumnIndex("encryption_password"));
        this.mPasswordHint = this.mCursor.getString(this.mCursor.getColumnIndex("password_hint"));
        this.mColorId = this.mCursor.getInt(this.mCursor.getColumnIndexOrThrow("color_id"));
        this.mCategory_id = this.mCursor.getInt(this.mCursor.getColumnIndexOrThrow("category_id"));
    	
        // format the created and changed datetime before returning.
        try {
            // Timestamps are parsed with the database formatter and shown in the device locale's
            // default date-time style.
            Date dtValueCreated = DatabaseHelper.FORMATTER.parse(this.mCursor.getString(this.mCursor.getColumnIndexOrThrow("created")).trim());
            String tempCreated = DateFormat.getDateTimeInstance().format(dtValueCreated);
        	this.mCreatedTextViewDetail.setText(tempCreated);
            Date dtValueChanged = DatabaseHelper.FORMATTER.parse(this.mCursor.getString(this.mCursor.getColumnIndexOrThrow("changed")).trim());
            String tempChanged = DateFormat.getDateTimeInstance().format(dtValueChanged);
            this.mChangedTextViewDetail.setText(tempChanged);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            this.mCreatedTextViewDetail.setText(this.mCursor.getString(this.mCursor.getColumnIndexOrThrow("created")));
            this.mChangedTextViewDetail.setText(this.mCursor.getString(this.mCursor.getColumnIndexOrThrow("changed")));
        }
        this.mType = this.mCursor.getInt(this.mCursor.getColumnIndexOrThrow("type"));
    	
		// With the full key, phone numbers are linked only when the preference asks for it;
		// without the key, Linkify.ALL is always used.
		if (this.isFullKeyAvailable) {
			if (Preferences.GetNoteTransformNumbersToLinks(this.mActivity.getApplicationContext())) {
				Linkify.addLinks(this.mNoteView, Linkify.ALL);
			} else {
				Linkify.addLinks(this.mNoteView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES
						| Linkify.MAP_ADDRESSES);
			}
		} else {
			Linkify.addLinks(this.mNoteView, Linkify.ALL);
		}
		// These pattern links are added after the built-in ones, so hashtags and note references
		// are linked as well.
		Linkify.addLinks(this.mNoteView, HASH_TAG_MATCHER, Notes.SEARCH_TAG_URI.toString()
				+ "/");
		Linkify.addLinks(this.mNoteView, NOTE_LINK_MATCHER,
				Notes.ALL_NOTES_URI.toString() + "/");
    	
    }

	void setFont(TextView textView, String path) {
	    Typeface font = Typeface.createFromAsset(this.mActivity.getAssets(), path);
	    textView.setTypeface(font);
	}
    
    
    public void refreshNoteDetails(Cursor cursor){
    	this.setNoteDetails(cursor);
    }

	/**
	 * Called after a successful unlock; the password stays stored, so later one-argument refreshes
	 * also decrypt the body.
	 */
	public void refreshNoteDetails(Cursor cursor, String pswDecrypted) {
		// update the private psw and call refresh
		this.mPasswordDecrypted = pswDecrypted;
		this.setNoteDetails(cursor);
	}
    
	public View getView(){
		return this.v;
	}
    
    /**
     * Looks the category up by the cached id on every call; it returns an empty string when no row
     * matches.
     */
    public String getCategoryName(){
        Cursor cat = this.mActivity.managedQuery(Uri.withAppendedPath(SegmentationContracts.Categories.CATEGORY_ID_URI, this.mCategory_id.toString()),
        		DatabaseHelper.CATEGORY_PROJECTION, null, null, "name COLLATE NOCASE");
        if (cat.moveToFirst()) {
                String category_name = cat.getString(cat.getColumnIndex("name"));
                return category_name;
        } else {
        	return "";
        }
    }    
    
    /**
     * Only type 2 notes have an owner title. The most recently changed row from the comments URI
     * for this note is used: if its type is "1", owner_id is looked up as a note, and if it is
     * "2", owner_id is looked up through the comments URI. Any other case returns an empty string.
     */
    public String getOwnerTitle(){
    	String ownerTitle = "";
        // type 2 marks a comment
        if (this.mType == 2) {
                Cursor comment_cursor = this.mActivity.managedQuery(Uri.withAppendedPath(Notes.NOTE_COMMENTS_URI, String.valueOf(this.mRowId)),
                	new String[] {"type","owner_id"}, null, null, "changed DESC");
                if (comment_cursor.moveToFirst()) {
                        if ("1".equals(comment_cursor.getString(comment_cursor.getColumnIndex("type")))) {
                                Cursor owner_cursor = this.mActivity.managedQuery(Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(comment_cursor.getString(
                                                comment_cursor.getColumnIndex("owner_id")))), DatabaseHelper.VNOTES_PROJECTION
                                           , null, null, "changed DESC");
                                owner_cursor.moveToFirst();
                                ownerTitle = owner_cursor.getString(owner_cursor.getColumnIndex("title"));
                                
                        } else if ("2".equals(comment_cursor.getString(comment_cursor.getColumnIndex("type")))) {
                                Cursor owner_cursor = this.mActivity.managedQuery(Uri.withAppendedPath(Notes.NOTE_COMMENTS_URI, String.valueOf(comment_cursor.getString(
                                                comment_cursor.getColumnIndex("owner_id")))), DatabaseHelper.PROJECTION, null, null, "changed DESC");
                                owner_cursor.moveToFirst();
                                ownerTitle = owner_cursor.getString(owner_cursor.getColumnIndex("title"));
                        }
                }
        }
        return ownerTitle;
    }    
    
    public long getRowId(){
    	return this.mRowId;
    }
    
    public String getTitle(){
    	if(this.mTitle != null) {
    		return this.mTitle;
    	} else {
    		return "";
    	}
    }
    
    public Integer getType(){
    	return this.mType;
    }
    
    public Boolean getIsFavorite(){
    	return this.mIsFavorite;
    }
    
    public Boolean getIsEncrypted(){
    	return this.mIsEncrypted;
    }
    
    public String getPasswordHint(){
    	return this.mPasswordHint;
    }
    
    
    public String getPasswordEncrypted(){
    	return this.mPasswordEncrypted;
    }
    
    
    public Integer getColorId(){
    	return this.mColorId;
    }
    
    public Integer getCategoryId(){
    	return this.mCategory_id;
    }
    
    
}
