/*
 * register returns a new stream for a tag, post pushes one object to every stream under that tag,
 * and unregister removes one stream and drops the tag when none remain. All three methods are
 * synchronized on the single instance, and tags are matched by equals and hashCode.
 */
package com.calvonor.common.baserx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 用RxJava实现的EventBus：按 tag 注册，post 时发给注册了同一 tag 的订阅者。
 */
public class RxBus {
    private static RxBus instance;
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 注册事件源
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        // Each register call gets its own subject, so two registrations on one tag both receive
        // every post. A PublishSubject keeps no past events, so anything posted before registering
        // is not seen.
        Subject<T, T> subject = new SerializedSubject<T, T>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    /**
     * 取消注册
     */
    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // Removal needs the same Observable that register returned for this tag.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    /**
     * 触发事件：发给该 tag 下的所有订阅者，没有订阅者时什么也不做
     */
    @SuppressWarnings("unchecked")
    public synchronized void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
