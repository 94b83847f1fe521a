/*
 * Shows one media-store picture attached to a note, lets the user zoom it in fixed steps and turn
 * it by quarter turns, and can remove the attachment. onCreate turns the picture id from the
 * intent into a file path through the media store, decodes that file (or a placeholder), caps each
 * side at 1000 pixels and keeps the result as mOriginalImage. Each zoom or rotate redraws from
 * mOriginalImage using the shared mZoomController and mRotateController: scale, then rotate, then
 * center and put mImage back into ll. Rotation runs only when the full key was found at creation;
 * otherwise an upgrade dialog appears. Deleting returns RESULT_OK with a LoadPictures flag to the
 * caller.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.ScrollImageView;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;
import greendroid.widget.QuickAction;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;

public class PictureDetail extends GDActivity {
	
	/**
	 * Quick action bar with turn-left and turn-right entries, built by prepareBarRotatePicture and
	 * opened from the second action bar item.
	 */
	private QuickActionWidget mBarRotatePicture;
	
	DatabaseHelper mDbHelper;
	Integer mZoomController;
	/**
	 * Cumulative rotation in degrees, changed by -90 or +90 per quick action and never wrapped, so
	 * four right turns give 360, which draws like 0.
	 */
	Integer mRotateController;
	ScrollImageView mImage;
	/**
	 * Decoded, size-capped bitmap; every zoom and rotate scales from this one rather than from the
	 * displayed bitmap, so steps do not build on each other.
	 */
	Bitmap mOriginalImage;
	private Activity mContext;
	/**
	 * Container for mImage; the handlers empty it and add mImage again after each redraw.
	 */
	LinearLayout ll;
	private ContentResolver mContentResolver;
	private Integer mPictureId;
	/**
	 * Holds -1 when the intent has no "noteId" extra.
	 */
	private Integer mNoteId;
	
	private ActivityHelper mHelper;
	private Boolean isFullKeyAvailable = false;
	
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);		  
		  
		  BiNApplication.checkLogin(this);		  
		  
		  mHelper = new ActivityHelper(this);
		  // The license result is read once here; the rotate handlers use this cached value.
		  isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
			
			UsageTracker.startNewSession(this,this);
			
		  BiNApplication.getPreferences(getApplicationContext())
		  					.onActivityCreateSetTheme(this);
		
		  setActionBarContentView(R.layout.picturedetail);
		  
		  // Must run before any action bar click, since onShowBarRotatePicture uses
		  // mBarRotatePicture.
		  prepareBarRotatePicture();
		  // The order of these three items sets positions 0, 1 and 2 in
		  // onHandleActionBarItemClick: back, rotate, trashcan.
		  addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class)
				  .setDrawable(R.drawable.ic_arrow_left));	  
		  addActionBarItem(getGDActionBar()
				  .newActionBarItem(NormalActionBarItem.class)
				  .setDrawable(R.drawable.ic_picture_rotate_right_action_bar));
		  addActionBarItem(ActionBarItem.Type.Trashcan);
		  
		  mDbHelper = new DatabaseHelper(this);	   
	   
		  mContext = this;		  
		  mContentResolver = getApplicationContext().getContentResolver();		  
		  mImage = new ScrollImageView(this);
		  ll = (LinearLayout) findViewById(R.id.PictureLinearLayoutPictureDetail);
		
		  // The intent must carry pictureId as a numeric string; this parse is outside the try
		  // below, so its failure does not lead to the placeholder.
		  mPictureId = Integer.parseInt(getIntent().getStringExtra("pictureId"));
		  mNoteId = getIntent().getIntExtra("noteId", -1);
		  		  		  
		  try {
			  String[] filePathColumn = {MediaStore.Images.Media.DATA};			  
			  // Asks only for the DATA column, the file path, of the row whose _ID is the picture
			  // id.
			  Cursor imageCursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
			  filePathColumn, "_ID = "  + mPictureId, null, null);
			  int columnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			  imageCursor.moveToFirst();
			  String imageFilePath = imageCursor.getString(columnIndex);
			  // Stops the activity's management first so it does not later requery or close the
			  // cursor closed on the next line.
			  stopManagingCursor(imageCursor);
			  imageCursor.close();
			  
			  BitmapFactory.Options bfo = new BitmapFactory.Options();
			  // inPurgeable lets the system drop the pixel memory and decode again when needed;
			  // inInputShareable false makes the decoder keep its own copy of the input.
			  bfo.inPurgeable = true;
			  bfo.inInputShareable = false;
			  
			  // Decoding the placeholder first gives mOriginalImage a value when decodeFile
			  // returns null.
			  mOriginalImage = BitmapFactory.decodeResource(getResources(), R.drawable.no_preview_available);
			  // keep the placeholder when the file cannot be decoded
			  Bitmap decodedImage = BitmapFactory.decodeFile(imageFilePath, bfo);
			  if (decodedImage != null) {
				  mOriginalImage = decodedImage;
			  }
			  
		  } catch (Exception e) {
			  // a picture the media store doesn't know shows the placeholder too
			  mOriginalImage = BitmapFactory.decodeResource(getResources(), R.drawable.no_preview_available);
		  }
		 
		  // Width cap keeping the aspect ratio: 3000x2000 becomes 1000 by round(2000/3000*1000) =
		  // 667, and the height check below then leaves it alone.
		  if (mOriginalImage.getWidth() > 1000) {
			  int imageTargetWidth = 1000;
			  int imageTargetHeight = Math.round((((float) mOriginalImage.getHeight()) / ((float) mOriginalImage.getWidth()) * imageTargetWidth));
			  mOriginalImage = scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight);
		  }
		  
		  // Runs after the width cap so a tall image is reduced too: 1200x4000 first becomes
		  // 1000x3333, then 1000 high by round(1000/3333*1000) = 300 wide.
		  if (mOriginalImage.getHeight() > 1000) {
			  int imageTargetHeight = 1000;
			  int imageTargetWidth = Math.round((((float) mOriginalImage.getWidth()) / ((float) mOriginalImage.getHeight()) * imageTargetHeight));
			  mOriginalImage = scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight);
		  }
		  
		  ImageView zoomin = (ImageView) findViewById(R.id.ZoominButtonPictureDetail);
		  ImageView zoomout = (ImageView) findViewById(R.id.ZoomoutButtonPictureDetail);
		  
		  // Zoom is a pixel offset added to the original width, in steps of 100. Starting from 0,
		  // it stays within -500..500, and zooming out keeps the width above 0.
		  mZoomController = 0;
		 
		  mImage.setImage(mOriginalImage);
		  
		  mRotateController = 0;
		 
		  // Zoom in: for a 1000x667 original, one step gives zoom 100 and a 1100 by
		  // round(667/1000*1100) = 734 bitmap, which is then turned by the current angle.
		  zoomin.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
				  if (mZoomController < 500) {
					  mZoomController = mZoomController + 100;
					  
					  int imageWidth = mOriginalImage.getWidth();
					  int imageHeight = mOriginalImage.getHeight();
					  
					  int imageTargetWidth = (imageWidth + mZoomController);
					  int imageTargetHeight = Math.round((((float) imageHeight) / ((float) imageWidth) * imageTargetWidth));

					  mImage.setImage(scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight));					  					  
					  mImage.setZoom(mZoomController);					  
					  mImage.setImage(rotateImage(mImage.getImage(), mRotateController));					  
					  mImage.center();
					  ll.removeAllViews();
					  ll.addView(mImage);
					  
				  }
			  }
		  });
		  
		  zoomout.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
				  // The second test keeps the width above 0: for a 250-pixel-wide original, zoom
				  // may go to -200 (width 50), but a further step would give -50 and is refused.
				  if (mZoomController > -500 && mOriginalImage.getWidth() + mZoomController - 100 > 0) {
					  mZoomController = mZoomController - 100;
					  
					  int imageWidth = mOriginalImage.getWidth();
					  int imageHeight = mOriginalImage.getHeight();
					  
					  int imageTargetWidth = (imageWidth + mZoomController);
					  int imageTargetHeight = Math.round((((float) imageHeight) / ((float) imageWidth) * imageTargetWidth));
					  
					  mImage.setImage(scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight));
					  mImage.setZoom(mZoomController);					  
					  mImage.setImage(rotateImage(mImage.getImage(), mRotateController));					  
					  mImage.center();					  
					  ll.removeAllViews();
					  ll.addView(mImage);
				  }
			  }
		  });		  
		  // First display, before any click: the capped original at zoom 0 and angle 0, placed as
		  // the first child of ll.
		  mImage.center();		  
		  ll.addView(mImage, 0);		  
	}
	
	/**
	 * Positions follow the order in which onCreate added the items; other positions go to the
	 * superclass.
	 */
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		switch (position) {
			case 0:
				finish();
				break;
			case 1:
				onShowBarRotatePicture(item.getItemView());
				break;
			case 2:			
				// Removal asks first; the negative button has no listener and only closes the
				// dialog.
				new AlertDialog.Builder(mContext)
				.setTitle(mContext.getResources().getString(R.string.RemovePictureDialogTitle))
				.setMessage(R.string.RemovePictureDialogMessage)
				.setPositiveButton(R.string.yes_button,
						new DialogInterface.OnClickListener() {
				  			public void onClick(DialogInterface dialog, int which) {
				  				// Observers of the URI from the "pictureUri" extra are notified;
				  				// getExtras() needs the intent to carry extras.
				  				mDbHelper.deleteAttachmentRecord(mNoteId, mPictureId);				  				                        
				  				mContentResolver.notifyChange(Uri.parse(getIntent().getExtras().getString("pictureUri")), null);				  			  
				  				
				  				// LoadPictures = true in the result tells the caller that its
				  				// pictures should be loaded again.
				  				Intent removeNotification = new Intent();
				  				removeNotification.putExtra("LoadPictures", true);
				  				mContext.setResult(RESULT_OK, removeNotification);
				  				mContext.finish();
				  			}
				}).setNegativeButton(R.string.no_button,null)
				.show();
				break;
			default:
				return super.onHandleActionBarItemClick(item, position);
		}
		return true;
	}
	
	public void onShowBarRotatePicture(View v) {
        mBarRotatePicture.show(v);
    }
	
	/**
	 * The order of the two actions sets the positions in mActionListener: 0 turns left, 1 turns
	 * right.
	 */
	private void prepareBarRotatePicture() {
		mBarRotatePicture = new QuickActionBar(this);
		mBarRotatePicture.addQuickAction(new MyQuickAction(this, R.drawable.ic_picture_rotate_left, R.string.TurnLeftButtonPictureDetail));
		mBarRotatePicture.addQuickAction(new MyQuickAction(this, R.drawable.ic_picture_rotate_right, R.string.TurnRightButtonPictureDetail));
		mBarRotatePicture.setOnQuickActionClickListener(mActionListener);
	}
	
	/**
	 * Both cases scale the original at the current zoom, then rotate; at zoom 100 and a first
	 * right turn, the 1100x734 bitmap comes out 734x1100.
	 */
	private QuickActionWidget.OnQuickActionClickListener mActionListener = new QuickActionWidget.OnQuickActionClickListener() {
        public void onQuickActionClicked(QuickActionWidget widget, int position) {
            switch (position) {                
                case 0: 
                	if (!isFullKeyAvailable) {
        				mHelper.showUpgradeToProVersionDialogWindow();
        			} else {
                    mRotateController = mRotateController - 90;
                    
                    int imageWidth = mOriginalImage.getWidth();
					int imageHeight = mOriginalImage.getHeight();
					
					int imageTargetWidth = (imageWidth + mZoomController);
					int imageTargetHeight = Math.round((((float) imageHeight) / ((float) imageWidth) * imageTargetWidth));
					
					mImage.setImage(scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight));
					mImage.setImage(rotateImage(mImage.getImage(), mRotateController));					  					  
					mImage.setZoom(mZoomController);
					mImage.center();					  
					ll.removeAllViews();
					ll.addView(mImage);
                	}
                    break;
               
                case 1:
                	if (!isFullKeyAvailable) {
        				mHelper.showUpgradeToProVersionDialogWindow();
        			} else {
					mRotateController = mRotateController + 90;
                    
                    int imageWidth = mOriginalImage.getWidth();
					int imageHeight = mOriginalImage.getHeight();
					
					int imageTargetWidth = (imageWidth + mZoomController);
					int imageTargetHeight = Math.round((((float) imageHeight) / ((float) imageWidth) * imageTargetWidth));
					
					mImage.setImage(scaleImage(mOriginalImage, imageTargetWidth, imageTargetHeight));
					mImage.setImage(rotateImage(mImage.getImage(), mRotateController));					  					  
					mImage.setZoom(mZoomController);
					mImage.center();					  
					ll.removeAllViews();
					ll.addView(mImage);
        			}
                    break;
            }
        }
    };
    
    private static class MyQuickAction extends QuickAction {

        /**
         * Multiplying by black and adding black zeroes each color channel, so the icons draw as
         * black shapes while alpha stays.
         */
        private static final ColorFilter BLACK_CF = new LightingColorFilter(Color.BLACK, Color.BLACK);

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
	 * Scale factors come from the source size, e.g. 3000x2000 to 1000x667 uses 0.3333 and 0.3335;
	 * filtering is on for smoother output.
	 */
	private Bitmap scaleImage(Bitmap originalImage, int targetWidth, int targetHeight) {
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();
		
		float scaleWidth = ((float) targetWidth) / width;
		float scaleHeight = ((float) targetHeight) / height;
		  
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		  
		return Bitmap.createBitmap(
			  originalImage, 0, 0, width, height, matrix, true);
	}
	
	/**
	 * The output is the bounding box of the rotated bitmap, so 90 or 270 degrees swaps width and
	 * height, while 180 or 360 keeps them.
	 */
	private Bitmap rotateImage(Bitmap originalImage, int degrees) {		
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();
		
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);		
		
		return Bitmap.createBitmap(
			  originalImage, 0, 0, width, height, matrix, true);
	}
	
	protected void onResume() {
		super.onResume();				
		// Each return to the foreground logs a page view, sends queued events and checks the login
		// again.
		UsageTracker.trackPageView(getBaseContext(), "/PictureDetail");
		UsageTracker.dispatch(getBaseContext());	
    	BiNApplication.checkLogin(this);
	}	
	
	protected void onPause() {
		super.onPause();
		UsageTracker.dispatch(getBaseContext());
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Ends the tracking session started in onCreate.
		UsageTracker.stopSession(getBaseContext());
	}
	
	protected void onStop() {
		super.onStop();
		
	}
}
