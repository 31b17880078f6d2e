/*
 * Runs forever on its thread, taking items from a blocking queue one at a time and passing each to
 * the subclass's consume.
 */
package com.qihoo360.replugin.sdk.log;

import java.util.concurrent.BlockingQueue;

public abstract class QueueConsumer<T> implements Runnable {
	BlockingQueue<T> queue;

	public QueueConsumer(BlockingQueue<T> queue) {
		super();
		this.queue = queue;
	}

	public T nextItem() throws InterruptedException {
		return queue.take();
	}

	protected abstract void consume(T item);

	@Override
	public void run() {
		while (true) {
			try {
				T item = nextItem();
				try {
					// Exceptions from consume are printed, and the loop moves on to the next item.
					consume(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
