// Stand-in for Taobao's TAE SDK: a trade's result.
package com.taobao.tae.sdk.model;

public class TradeResult {
}
