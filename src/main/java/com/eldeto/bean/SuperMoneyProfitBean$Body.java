/*
 * An empty body type that declares no fields of its own.
 */
package com.eldeto.bean;

public class SuperMoneyProfitBean$Body {
}
