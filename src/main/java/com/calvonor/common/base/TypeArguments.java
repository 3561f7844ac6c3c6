/*
 * Reflection helper that instantiates the class a subclass passed as a type argument to
 * BaseActivity or BaseFragment.
 */
package com.calvonor.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类在泛型父类上写的类型参数创建 Presenter / Model 的实例。
 */
final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * 从 o 的类向上找到 base 的参数化父类，用第 index 个类型参数的无参构造函数创建实例。
     * 父类未参数化（原始类型）或参数不是可实例化的类时返回 null。
     */
    @SuppressWarnings("unchecked")
    static <X> X create(Object o, Class<?> base, int index) {
        Class<?> c = o.getClass();
        // Walking upward lets subclasses of a concrete screen still resolve. The loop stops at the
        // class whose direct parent is base, or at null after passing Object.
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        // A type variable, or a generic type such as List<X>, is not a Class, so nothing is
        // created.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return (X) ((Class<?>) arg).newInstance();
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
