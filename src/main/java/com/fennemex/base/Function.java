package com.fennemex.base;

import com.fennemex.assist.Nullable;

/**
 * Function与{@link Predicate}具有类似的功能, 但是func与predicate作用方式完全不同.<br/>
 * Function:将function作用于函数泛型允许的任何输入值, 输出交给另一个单独的对象.<br/>
 * predicate:只关心input对象是否满足自己的验证条件，然后返回一个boolean.
 *
 * <p>
 * 注意:<br/>
 * F的泛型用户传入对象{@code source}的类型,<br/>
 * T泛型表示apply方法返回对象的类型.
 */
public interface Function<F, T> {
	/**
	 * 对{@code source}执行相应的业务处理，并返回一个新的对象。这个业务处理可能需要实现序列化接口，具体请自行实现。
	 * <p>
	 * 注意:<br/>
	 * 1、此接口不负责判断source非null，如果要求source不能为{@code null}，请自行实现非空校验。<br/>
	 * 2、如果想根据{@code source}的值为{@code null}做相应的操作，请统一返回null&lt;如果有特殊情况也可另说&gt;。<br/>
	 *
	 * @param source 源对象
	 * @return 目标对象
	 */
	T apply(@Nullable F source);

	/**
	 * 相比父类的equals关键字,这是一个严格的要求, 要求和自己比较的对象和自己的引用地址相同, 或者具有相同的状态信息(就是内容相同),<br/>
	 * 而且这要求该接口的实现子类, 两个都是同一个实现子类的实例.<br/>
	 * 所以如果要是自己实现不同的那只能在这里获取到自己想要的信息了
	 */
	@Override
	boolean equals(@Nullable Object object);

}
