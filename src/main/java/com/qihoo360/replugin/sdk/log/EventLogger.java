/*
 * Records plugin lifecycle events by putting them on a shared in-memory queue that one background
 * consumer drains. The consumer serializes each event as JSON and writes it to both the app files
 * directory and a separate disk directory, under a file named by the app key. The record methods
 * are static and can run before any instance exists, but events leave the queue only after an
 * instance has been constructed and has submitted its consumer. Pausing holds the consumer inside
 * consume until setPaused(false) notifies it, while new events keep accumulating in the queue.
 */
package com.qihoo360.replugin.sdk.log;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.AppContext;
import com.qihoo360.replugin.sdk.util.EventFileStore;
import com.qihoo360.replugin.sdk.util.PluginInfoResolver;
import com.qihoo360.replugin.sdk.util.TimeFormatter;
import com.qihoo360.replugin.sdk.model.Event;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {
	private static final String logTag = EventLogger.class.getSimpleName();
	private static BlockingQueue<Event> eventQueue = new LinkedBlockingDeque<Event>();
	/**
	 * The executor has one thread and the consumer loop never returns, so only the first
	 * instance's task ever runs; tasks submitted by later instances wait behind it.
	 */
	private static ExecutorService executor = Executors.newSingleThreadExecutor();

	public static boolean paused = false;

	public EventLogger() {
		executor.submit(new ConsumeTask(eventQueue));
	}

	public void setPaused(boolean paused) {
		EventLogger.paused = paused;
		if (!EventLogger.paused) {
			synchronized (eventQueue) {
				// The consumer waits on this same queue object, so notifying under its monitor
				// wakes it to re-check the paused flag.
				eventQueue.notifyAll();
			}
		}
	}

	public static void recordInstall(String pkName, int versionCode, String errmsg) {
		// The message is always prefixed, so even a null errmsg produces the non-empty text
		// "install:null", which is stored.
		addEvent("5", pkName, versionCode, "install:" + errmsg);
	}

	public static void recordOther(String pluginName, String errmsg) {
		PluginInfo pi = PluginInfoResolver.getPluginInfo(pluginName);
		// Events for plugins the resolver cannot find are dropped.
		if (pi != null) {
			addEvent("5", pi.getPackageName(), pi.getVersion(), "other:" + errmsg);
		}
	}

	public static void recordLoad(String pkName, int versionCode) {
		addEvent("3", pkName, versionCode, null);
	}

	public static void recordStart(String pkName, int versionCode) {
		addEvent("1", pkName, versionCode, null);
	}

	/**
	 * Events without an error leave errmsg unset; offer on this deque, built without a capacity,
	 * does not block.
	 */
	private static void addEvent(String type, String pluginName, int versionCode, String error) {
		Event event = new Event();
		event.setType(type);
		event.setVersionCode(versionCode);
		event.setPackageName(pluginName);
		event.setTime(TimeFormatter.dateToString(new Date()));

		if (!TextUtils.isEmpty(error)) {
			event.setErrmsg(error);
		}
		if (eventQueue != null) {
			eventQueue.offer(event);
		}
	}

	public List<Event> readEvents() {
		long startTime = System.currentTimeMillis();
		List<Event> events = loadEvents();
		Log.d(logTag, "read events use time :" + (System.currentTimeMillis() - startTime));
		return events;
	}

	private List<Event> loadEvents() {
		List<Event> events = new ArrayList<Event>();

		String dataDirPath = AppContext.getContext().getFilesDir().getAbsolutePath();
		File eventFile = new File(dataDirPath, PluginConfig.getAppKey());
		// The disk copy is read only when the files-directory file is missing; the two are never
		// merged.
		if (eventFile.exists()) {
			Log.d(logTag, "read event form data path");
		} else {
			eventFile = new File(EventFileStore.getDiskDir(), PluginConfig.getAppKey());
			Log.d(logTag, "read event form disk path");
		}

		if (eventFile.exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(eventFile));
				String line;
				while ((line = br.readLine()) != null) {
					// Each line is parsed as one JSON event; blank lines and lines that fail to
					// parse are skipped rather than ending the read.
					Event e = parseEvent(line);
					if (e != null) {
						events.add(e);
					}
				}
				br.close();
			} catch (IOException e) {
				// On a read error, the events parsed so far are still returned.
				e.printStackTrace();
			}
			Log.d(logTag, "stored event size is " + events.size());
		}
		return events;
	}

	private void saveEvent(Event event) {
		long startTime = System.currentTimeMillis();
		writeToStorage(toJson(event));
		Log.d(logTag, "save event to file use time :" + (System.currentTimeMillis() - startTime));

	}

	private Event parseEvent(String jsonString) {
		Event event = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				event = Event.fromJSON(new JSONObject(jsonString));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return event;
	}

	private String toJson(Event event) {
		return event.toJSON().toString();
	}

	private void writeToStorage(String json) {
		if (!TextUtils.isEmpty(json)) {
			EventFileStore.write(AppContext.getContext().getFilesDir().getAbsolutePath(), PluginConfig.getAppKey(), json);
			Log.d(logTag, "write event to data :" + json);

			// The same JSON goes to both locations, so the disk copy can serve as the fallback in
			// loadEvents.
			EventFileStore.write(EventFileStore.getDiskDir(), PluginConfig.getAppKey(), json);
			Log.d(logTag, "write event to disk :" + json);
		}
	}

	public void clearEvents() {
		AppContext.getContext().deleteFile(PluginConfig.getAppKey());
		File eventFile = new File(EventFileStore.getDiskDir(), PluginConfig.getAppKey());
		EventFileStore.delete(eventFile);
	}

	private class ConsumeTask extends QueueConsumer<Event> {
		public ConsumeTask(BlockingQueue<Event> queue) {
			super(queue);
		}

		@Override
		protected void consume(Event event) {
			try {
				synchronized (queue) {
					// The event has already been taken from the queue, so while paused one event
					// is held here and the rest stay queued; an interrupt ends the wait, and the
					// event is saved even if still paused.
					while (EventLogger.paused) {
						queue.wait();
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Log.d(logTag, "consume Event");
			saveEvent(event);
		}
	}
}
