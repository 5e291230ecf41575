/*
 * One entry of the bank_send list in AllInMsgBean$Body, holding a message, an accoreqserial and a
 * banksessionid.
 */
package com.eldeto.bean;

public class AllInMsgBean$Body$Bank_send {

            /**
             * The fields are public, so they can be read or set directly as well as through the
             * accessors below.
             */
            public String message;
            public String accoreqserial;
            public String banksessionid;

            public String getAccoreqserial() {
                return accoreqserial;
            }

            public String getBanksessionid() {
                return banksessionid;
            }

            public String getMessage() {
                return message;
            }

            public void setAccoreqserial(String accoreqserial) {
                this.accoreqserial = accoreqserial;
            }

            public void setBanksessionid(String banksessionid) {
                this.banksessionid = banksessionid;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
