package com.eldeto.bean;

/**
 * Body of the openTradeacco.json reply: the trade account opened for the new card.
 */
public class AddCardBean$Body {
    public String tradeacco;
}
