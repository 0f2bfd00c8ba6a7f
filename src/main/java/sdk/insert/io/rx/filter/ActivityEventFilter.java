/*
 * Rx predicate that passes only items equal to the configured ActivityEvent. A null item gives
 * false, and an item of another type fails at the cast with ClassCastException.
 */
package sdk.insert.io.rx.filter;

import com.trello.rxlifecycle.ActivityEvent;

import rx.functions.Func1;

public final class ActivityEventFilter implements Func1<Object, Boolean> {
	public ActivityEvent targetEvent;

	public ActivityEventFilter(ActivityEvent targetEvent) {
		this.targetEvent = targetEvent;
	}

	@Override
	public Boolean call(Object next) {
		ActivityEvent event = (ActivityEvent) next;

		return event != null && event.equals(targetEvent);
	}
}
