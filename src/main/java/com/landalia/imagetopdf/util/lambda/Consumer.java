/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package com.landalia.imagetopdf.util.lambda;

/**
 * 描述：为了丰富功能的java 8新功能的补充类
 */
public interface Consumer<T> {
   void accept(T t);
}
