// Small working replacement for the message base class of ML Kit's bundled protobuf-lite runtime
// (not served by any registry), with only the members that app.barcode calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class m2_2<M extends m2_2<M, B>, B extends g2_2<M, B>> {
    private static final Map<Class<?>, m2_2<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /**
     * Registers the default instance of a message class.
     */
    protected static <T extends m2_2<?, ?>> void B(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * An empty immutable int list.
     */
    protected static s2_2 u() {
        return new IntList(Collections.emptyList(), false);
    }

    /**
     * An empty immutable object list.
     */
    protected static <E> u2_2<E> v() {
        return new ProtoList<>(Collections.emptyList(), false);
    }

    /**
     * A mutable copy of the list.
     */
    protected static <E> u2_2<E> w(u2_2<E> list) {
        return new ProtoList<>(new ArrayList<>(list), true);
    }

    /**
     * The message info: the default instance, its layout string and the field objects.
     */
    protected static Object y(m2_2<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /**
     * Dispatched by method number: 1 get and 2 set the memoized is-initialized byte, 3 message
     * info, 4 new instance, 5 new builder, 6 default instance.
     */
    protected abstract Object H(int method, Object arg1, Object arg2);

    static final class MessageInfo {
        final m2_2<?, ?> defaultInstance;
        final String info;
        final Object[] objects;

        MessageInfo(m2_2<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    static class ProtoList<E> extends java.util.AbstractList<E> implements u2_2<E> {
        private final List<E> elements;
        private final boolean mutable;

        ProtoList(List<E> elements, boolean mutable) {
            this.elements = elements;
            this.mutable = mutable;
        }

        @Override
        public boolean a() {
            return mutable;
        }

        @Override
        public E get(int index) {
            return elements.get(index);
        }

        @Override
        public E set(int index, E element) {
            if (!mutable) {
                throw new UnsupportedOperationException();
            }
            return elements.set(index, element);
        }

        @Override
        public int size() {
            return elements.size();
        }
    }

    static final class IntList extends ProtoList<Integer> implements s2_2 {
        IntList(List<Integer> elements, boolean mutable) {
            super(elements, mutable);
        }
    }
}
