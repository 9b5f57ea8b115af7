package com.fennemex.base;

/**
 * A functional interface the supplies a type instance never null.
 */
public interface Supplier<T> {

	/**
	 * Returns an instance of T, it not every be null.
	 *
	 * @return an instance of the type.
	 */
	T get();
}
