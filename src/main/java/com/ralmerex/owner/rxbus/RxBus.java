/*
 * Event bus built on one serialized PublishSubject. post wraps each event with a code in a
 * Message. register subscribes one filtered stream per annotated one-argument method of the object
 * and stores them under that object, so unRegister can unsubscribe them all. Only subscribers
 * registered at post time receive an event, because a PublishSubject does not replay. register and
 * unRegister are synchronized; post is not, and relies on SerializedSubject to order concurrent
 * onNext calls.
 */
package com.ralmerex.owner.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：register 时找出对象里带 @Subscribe 的方法，post 的事件按 code 和参数类型送达
 */
public class RxBus {
    private static volatile RxBus defaultInstance;

    /**
     * SerializedSubject serializes onNext calls that arrive from different threads at the same
     * time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    /**
     * Keyed by the subscriber object through equals and hashCode, and used only inside the
     * synchronized register and unRegister.
     */
    private final Map<Object, List<Subscription>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 带 code 的事件
     */
    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }

    public void post(Object event) {
        // The plain post uses code -1, so it reaches only methods whose @Subscribe code equals -1.
        post(-1, event);
    }

    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    public synchronized void register(final Object subscriber) {
        // A second register of the same object is ignored, so its methods are not subscribed
        // twice.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        List<Subscription> list = new ArrayList<>();
        // getDeclaredMethods covers only this class, so annotated methods declared in a superclass
        // are not registered.
        for (final Method method : subscriber.getClass().getDeclaredMethods()) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Methods with no parameter or with several parameters are skipped without notice.
            if (subscribe == null || method.getParameterTypes().length != 1) {
                continue;
            }
            method.setAccessible(true);
            // Primitive types are boxed because isInstance is always false for primitive classes;
            // for example, a method taking int then matches posted Integer events.
            final Class<?> eventType = boxed(method.getParameterTypes()[0]);
            Observable<Object> observable = bus.filter(new Func1<Object, Boolean>() {
                @Override
                public Boolean call(Object o) {
                    Message message = (Message) o;
                    // Both code and runtime type must match. For example, post(5, "x") reaches a
                    // String or Object method with code 5, but not one with code -1.
                    return message.code == subscribe.code() && eventType.isInstance(message.object);
                }
            });
            // A mode with no scheduler gives null, which leaves delivery on the posting thread.
            Scheduler scheduler = scheduler(subscribe.threadMode());
            if (scheduler != null) {
                observable = observable.observeOn(scheduler);
            }
            list.add(observable.subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    try {
                        // Failures are rethrown unchecked; an exception thrown by the target
                        // method arrives wrapped in InvocationTargetException.
                        method.invoke(subscriber, ((Message) o).object);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }));
        }
        subscriptions.put(subscriber, list);
    }

    public synchronized void unRegister(Object subscriber) {
        // Removing an object that was never registered does nothing. Otherwise each of its method
        // subscriptions is unsubscribed, so no further events reach them.
        List<Subscription> list = subscriptions.remove(subscriber);
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.unsubscribe();
            }
        }
    }

    private static Scheduler scheduler(ThreadMode threadMode) {
        switch (threadMode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            default:
                // Any other mode falls through to null and gets no observeOn.
                return null;
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        // Reference types pass through unchanged.
        return type;
    }
}
