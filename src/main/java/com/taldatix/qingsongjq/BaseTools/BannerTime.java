/*
 * Fires a listener's onAlarmClock repeatedly at a fixed interval in milliseconds, the first time
 * after one interval. A daemon Timer posts an empty message to a Handler, which then calls the
 * listener on the Handler's thread. run and restartTime stop any previous timer first, and
 * stopTime cancels it.
 */
package com.taldatix.qingsongjq.BaseTools;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**公共闹钟
 *
 */
public class BannerTime {
	private Timer timer;
	private TimerTask task;
	private OnListener listener;
	private int interval;
	private boolean isRun;

	/**
	 * Created with the looper of the thread that constructs this object, so onAlarmClock runs on
	 * that thread rather than on the timer thread.
	 */
	private Handler handler = new Handler() {
		public synchronized void handleMessage(Message msg) {
				if (listener != null)
					listener.onAlarmClock();

		};

	};
	public BannerTime(OnListener listener,int interval) {
		this.listener = listener;
		this.interval = interval;
	}

	public void run() {
		stopTime();
		setRun(true);
		// A cancelled Timer cannot schedule again, so each start builds a new one. An interval of
		// zero or less makes scheduleAtFixedRate throw.
		timer = new Timer(true);
		task = new TimerTask() {
			public void run() {
				Message msg = handler.obtainMessage();
				msg.sendToTarget();
			}
		};
		timer.scheduleAtFixedRate(task, interval, interval);
	}

	public void stopTime() {
		setRun(false);
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	public void restartTime(int interval) {
		stopTime();
		setRun(true);
		timer = new Timer(true);
		task = new TimerTask() {
			public void run() {
				Message msg = handler.obtainMessage();
				msg.sendToTarget();
			}
		};
		this.interval = interval;
		timer.scheduleAtFixedRate(task, interval, interval);
	}

	public OnListener getListener() {
		return listener;
	}

	public void setListener(OnListener listener) {
		this.listener = listener;
	}

	public boolean isRun() {
		return isRun;
	}

	public void setRun(boolean isRun) {
		this.isRun = isRun;
	}

	public interface OnListener {
		/** 闹钟事件 */
		void onAlarmClock();		
	}
}
