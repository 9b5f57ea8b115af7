package com.fennemex.base;

import com.fennemex.assist.Nullable;

/**
 * 实现该接口,需要实现{@link #apply(Object)}方法,来自定义判断方式.
 */
public interface Predicate<T> {
	/**
	 * 验证object是否满足条件.
	 * <p>
	 *     注意:<br/>
	 *         1.此方法不检测{@code input == null}, 如果需要这样判断，请自行实现.
	 * </p>
	 * @param input 输入的对象, 支持传入{@code null}
	 * @return 验证成功,返回{@code true}; 失败,返回{@code false};
	 */
	boolean apply(@Nullable T input);

	/**
	 * 相比父类的equals关键字,这是一个严格的要求, 要求和自己比较的对象和自己的引用地址相同, 或者具有相同的状态信息(就是内容相同),<br/>
	 * 而且这要求该接口的实现子类, 两个都是同一个实现子类的实例.<br/>
	 * 所以如果要是自己实现不同的那只能在这里获取到自己想要的信息了
	 */
	@Override
	boolean equals(@Nullable Object object);
}
