/*
 * Handler with the retryWhen signature. Each upstream error bumps a per-instance counter and then
 * either emits a timer after delayMillis, which triggers resubscription, or forwards the error and
 * ends retrying.
 */
package sdk.insert.io.rx.retry;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

	public final int maxRetries;
	public final int delayMillis;
	public int retryCount;

	public RetryWithDelay(final int maxRetries, final int delayMillis) {
		this.maxRetries = maxRetries;
		this.delayMillis = delayMillis;
		this.retryCount = 0;
	}

	private int incrementRetryCount() {
		return ++retryCount;
	}

	private int getMaxRetries() {
		return this.maxRetries;
	}

	private int getDelayMillis() {
		return this.delayMillis;
	}

	@Override
	public Observable<?> call(Observable<? extends Throwable> attempts) {
		return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
			@Override
			public Observable<?> call(final Throwable throwable) {
				// The pre-increment means maxRetries 3 allows two delayed retries: counts 1 and 2
				// pass, and count 3 fails. The counter is never reset, so one shared instance
				// keeps counting across uses.
				if (incrementRetryCount() < getMaxRetries()) {
					return Observable.timer(getDelayMillis(), TimeUnit.MILLISECONDS);
				}
				return Observable.error(throwable);
			}
		});
	}



}
