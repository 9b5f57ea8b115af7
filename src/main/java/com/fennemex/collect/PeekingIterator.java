package com.fennemex.collect;

import com.fennemex.assist.Nullable;

import java.util.Iterator;

/**
 * 与{@link Iterator}接口相似,但是实现下个接口将具有点查看下个元素但是不移除一个元素的能力.
 */
public interface PeekingIterator<E> extends Iterator<E> {

	/**
	 * 返回迭代器中的下一个元素,重复调用{@code peek()} 不会产生变化.
	 */
	@Override
	E next();

	/**
	 * {@link #next()}, 移除由{@link #next()}返回的最后一个元素.
	 * <p>
	 * 这里与一般的{@link java.util.Iterator#remove()}实现不同, 在实现该接口时您不再需要这么做.
	 */
	@Override
	void remove();

	/**
	 * 返回{@link #next()}下一个元素,这并不会使元素前进,<br/>
	 * 每次调用{@code peek()},返回的元素都是同一个.
	 *
	 * @return 下个元素
	 */
	public @Nullable E peek();
}
