/*
 * Adapts RxJava Observer callbacks to optional Action callbacks assembled by the nested Builder,
 * and the static create methods check their arguments before going through that Builder. Errors
 * other than NoSuchElementException and CertPathValidatorException go to ErrorReporter before any
 * error action runs. A missing error or completion action is skipped without effect.
 */
package sdk.insert.io.rx;

import java.security.cert.CertPathValidatorException;
import java.util.NoSuchElementException;

import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;

import sdk.insert.io.utilities.ErrorReporter;

public final class SafeObserver<T> implements Observer<T> {
	public Action1<? super T> onNextAction;
	public Action1<Throwable> onErrorAction;
	public Action0 onCompletedAction;

	private SafeObserver(Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
		this.onNextAction = onNext;
		this.onErrorAction = onError;
		this.onCompletedAction = onCompleted;
	}

	public static <T> SafeObserver<T> create(Action1<T> onNext) {
		if (onNext == null) {
			throw new IllegalArgumentException("onNext can not be null");
		}

		// Error and completion actions stay null here, so onError only reports and onCompleted
		// does nothing.
		return new Builder<T>().setOnNext(onNext).build();
	}

	public static <T> SafeObserver<T> create(Action1<T> onNext, Action1<Throwable> onError) {
		if (onNext == null) {
			throw new IllegalArgumentException("onNext can not be null");
		}

		if (onError == null) {
			throw new IllegalArgumentException("onError can not be null");
		}

		return new Builder<T>().setOnNext(onNext).setOnError(onError).build();
	}

	public static final class Builder<T> {
		public Action1<Throwable> errorAction = null;
		public Action0 completedAction = null;
		public Action1<? super T> nextAction = null;

		/***
		 * Specify action to be called when next element emitted
		 * 
		 * @param onNextAction
		 */
		public Builder<T> setOnNext(Action1<? super T> onNextAction) {
			this.nextAction = onNextAction;

			return this;
		}

		/***
		 * Build observer for safe execute provided actions
		 * 
		 * @return safe observer
		 */
		public SafeObserver<T> build() {
			return new SafeObserver<T>(this.nextAction, this.errorAction, this.completedAction);
		}

		/***
		 * Specify action to be called when error occured
		 * 
		 * @param onErrorAction
		 */
		public Builder<T> setOnError(Action1<Throwable> onErrorAction) {
			this.errorAction = onErrorAction;

			return this;
		}
	}

	private boolean shouldReport(Throwable e) {
		// These two types are left unreported. For example, a NoSuchElementException from an empty
		// source still reaches onErrorAction but never reaches ErrorReporter.
		return !(e instanceof NoSuchElementException) && !(e instanceof CertPathValidatorException);
	}

	@Override
	public void onCompleted() {
		if (onCompletedAction != null) {
			onCompletedAction.call();
		}
	}

	@Override
	public void onError(Throwable e) {
		// Reporting runs before the caller's action, so the report is made even if onErrorAction
		// throws.
		if (shouldReport(e)) {
			ErrorReporter.report(e);
		}

		if (onErrorAction != null) {
			onErrorAction.call(e);
		}
	}

	@Override
	public void onNext(T t) {
		onNextAction.call(t);
	}
};
