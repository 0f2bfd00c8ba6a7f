package sdk.insert.io.actions;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import sdk.insert.io.rx.SafeObserver;

/**
 * The SDK's command bus. Commands are posted from any thread and reach every subscriber whose
 * filter accepts them.
 */
public final class InsertCommandsEventBus {

    private static final InsertCommandsEventBus instance = new InsertCommandsEventBus();

    public final Subject<InsertCommand, InsertCommand> mBus =
            new SerializedSubject<>(PublishSubject.<InsertCommand>create());

    public static InsertCommandsEventBus getInstance() {
        return instance;
    }

    public Observable<InsertCommand> getCommandEventBus() {
        return mBus.asObservable();
    }

    public void post(InsertCommand command) {
        mBus.onNext(command);
    }

    public Subscription subscribe(Func1<InsertCommand, Boolean> filter, Action1<InsertCommand> action) {
        return mBus.filter(filter).subscribe(SafeObserver.create(action));
    }

    /**
     * The transformer ends the subscription with its owner, e.g. an activity's lifecycle.
     */
    public Subscription subscribe(Observable.Transformer<InsertCommand, InsertCommand> lifecycle,
                                  Func1<InsertCommand, Boolean> filter, Action1<InsertCommand> action) {
        return mBus.compose(lifecycle).filter(filter).subscribe(SafeObserver.create(action));
    }

    /**
     * A named value a command carries; values travel as text with their type's name.
     */
    public static final class Parameter {
        public final String mName;
        public final String mValueType;
        public final String mValue;

        public Parameter(String name, String valueType, String value) {
            mName = name;
            mValueType = valueType;
            mValue = value;
        }

        public String getParameterName() {
            return mName;
        }

        public String getValueType() {
            return mValueType;
        }

        public String getParameterValue() {
            return mValue;
        }

        @Override
        public String toString() {
            return mName + "(" + mValueType + ")=" + mValue;
        }
    }
}
