package com.alipay.mobile.bqcscanservice;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Defines an asynchronous task that works on a preview frame (byte[])
 * in the background and delivers its result on the UI thread.
 * 
 */
public abstract class BQCScanTask<T> extends AsyncTask<Void, Void, T> {

	protected byte[] mData;
	protected Camera mCamera;
	protected Camera.Size mPreviewSize;
	protected int mPreviewFormat;

	/* busy is true if the task is working, default is false */
	private boolean busy = false;

	public BQCScanTask() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	/**
	 * <p>
	 * Sets the byte[] to run in the background.
	 * </p>
	 * 
	 * @param data
	 *            A byte[] on which the background task will run
	 */
	public void setData(byte[] data, Camera camera, Camera.Size previewSize,
			int format) {
		// The frame array is held by reference until onPostExecute() clears it.
		mData = data;
		mCamera = camera;
		mPreviewSize = previewSize;
		mPreviewFormat = format;
	}

	/**
	 * Calls AsyncTask.execute() to move work to the background thread,
	 * unless the task is busy.
	 */
	public void start() {
		if (!busy) {
			// execute() calls onPreExecute() on the calling thread, so busy becomes true before
			// start() returns. An AsyncTask instance can execute only once; a second execute()
			// throws IllegalStateException.
			execute();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// set busy to true
		busy = true;
	}

	@Override
	protected void onPostExecute(T result) {
		// clear the frame data and camera after the task is finished
		mData = null;
		// busy stays true after completion; only setBusy() clears it.
		mCamera = null;
	}

	/**
	 * check is busy or not
	 * 
	 * @return true is busying, false is waiting
	 */
	public boolean isBusy() {
		return busy;
	}

	/**
	 * set busy to the value passed in
	 * 
	 * @param busy
	 *            busy obj to set
	 */
	public void setBusy(boolean busy) {
		this.busy = busy;
	}

}
