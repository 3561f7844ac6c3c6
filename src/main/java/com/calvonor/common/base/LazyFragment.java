/*
 * Abstract subclass of BaseFragment that adds no members of its own.
 */
package com.calvonor.common.base;

public abstract class LazyFragment extends BaseFragment {
}
