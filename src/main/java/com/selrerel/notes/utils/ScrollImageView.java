/*
 * Draws a Bitmap, measures itself to the bitmap's size within the limits its parent sets, and lets
 * a drag scroll an image that is bigger than the view. mOffsetX and mOffsetY hold the image pixel
 * shown at the view's top-left. clampOffset keeps them between 0 and (image size minus view size),
 * and it runs after every change to the image, the size or the offsets. A center request made
 * before layout waits in mCenterPending until onSizeChanged gives the view a size.
 */
package com.selrerel.notes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a Bitmap. When the bitmap is larger than the view it can be dragged to scroll it; the
 * scroll position is kept within the bitmap's edges.
 */
public class ScrollImageView extends View {

	private Bitmap mImage;
	private Integer mZoom = 0;
	/**
	 * Both offsets are in image pixels and are never negative after clampOffset.
	 */
	private int mOffsetX;
	private int mOffsetY;
	private boolean mCenterPending;
	/**
	 * The last touch point; each move scrolls by the distance from it, not from the first touch.
	 */
	private float mLastX;
	private float mLastY;

	public ScrollImageView(Context context) {
		super(context);
	}

	public void setImage(Bitmap image) {
		mImage = image;
		clampOffset();
		requestLayout();
		invalidate();
	}

	public Bitmap getImage() {
		return mImage;
	}

	/** Keeps the zoom step the image was scaled with. */
	public void setZoom(Integer zoom) {
		mZoom = zoom;
	}

	/** Scrolls to the middle of the image; waits for the view's size if it has none yet. */
	public void center() {
		if (getWidth() == 0 || getHeight() == 0) {
			mCenterPending = true;
			return;
		}
		mCenterPending = false;
		if (mImage != null) {
			// Example: a 1000 px image in a 400 px view gives (1000 - 400) / 2 = 300. A 200 px
			// image gives -100, which clampOffset turns into 0.
			mOffsetX = (mImage.getWidth() - getWidth()) / 2;
			mOffsetY = (mImage.getHeight() - getHeight()) / 2;
		}
		clampOffset();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for the bitmap's own size, or 0 when there is none; resolveSize then fits that
		// request to the parent's measure spec.
		int w = mImage == null ? 0 : mImage.getWidth();
		int h = mImage == null ? 0 : mImage.getHeight();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// This is the first moment a center call made before layout can be carried out.
		if (mCenterPending) {
			center();
		} else {
			// A smaller view allows larger offsets and a larger view smaller ones, so old offsets
			// are clamped again.
			clampOffset();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mImage != null) {
			// an image smaller than the view is drawn in its middle
			float left = mImage.getWidth() < getWidth() ? (getWidth() - mImage.getWidth()) / 2f : -mOffsetX;
			// The same rule per axis: an image shorter than the view is centred, and mOffsetY is
			// ignored on that axis.
			float top = mImage.getHeight() < getHeight() ? (getHeight() - mImage.getHeight()) / 2f : -mOffsetY;
			canvas.drawBitmap(mImage, left, top, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			// Returning true on the down event is what makes the view receive the moves that
			// follow.
			return true;
		case MotionEvent.ACTION_MOVE:
			// The offset grows by how far the finger went back. Dragging right from x = 100 to x =
			// 130 lowers mOffsetX by 30, so the image follows the finger.
			mOffsetX += Math.round(mLastX - event.getX());
			mOffsetY += Math.round(mLastY - event.getY());
			mLastX = event.getX();
			mLastY = event.getY();
			clampOffset();
			invalidate();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void clampOffset() {
		// An image no bigger than the view gets a maximum of 0, so on that axis it cannot scroll.
		int maxX = mImage == null ? 0 : Math.max(0, mImage.getWidth() - getWidth());
		int maxY = mImage == null ? 0 : Math.max(0, mImage.getHeight() - getHeight());
		mOffsetX = Math.max(0, Math.min(mOffsetX, maxX));
		mOffsetY = Math.max(0, Math.min(mOffsetY, maxY));
	}
}
