/*
 * One entry of the list in AllInMsgCheckBean$Body, holding yinliancdcard and bankreturnpacket.
 */
package com.eldeto.bean;

public class AllInMsgCheckBean$Body$Check_send {

            /**
             * Public fields, readable directly or through the accessors; yinliancdcard shares its
             * name with the field in the card beans.
             */
            public String yinliancdcard;
            public String bankreturnpacket;

            public String getBankreturnpacket() {
                return bankreturnpacket;
            }

            public String getYinliancdcard() {
                return yinliancdcard;
            }

            public void setBankreturnpacket(String bankreturnpacket) {
                this.bankreturnpacket = bankreturnpacket;
            }

            public void setYinliancdcard(String yinliancdcard) {
                this.yinliancdcard = yinliancdcard;
            }
        }
