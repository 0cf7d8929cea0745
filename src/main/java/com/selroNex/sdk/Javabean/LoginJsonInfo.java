/*
 * Models a login response as a numeric code, a message and a nested Data record of account,
 * social-binding, token and game fields. Neither class has setters or constructors that take
 * values, so the fields can only be filled reflectively, as a JSON binder does, and callers then
 * read them through getters. Data.toString joins every field into one labelled string for
 * printing.
 */
package com.selroNex.sdk.Javabean;

import com.selroNex.sdk.StringDecoder;

public class LoginJsonInfo {

    private int code;
    private String msg;
    /**
     * Stays null unless something assigns it, for example when the response has no data object, so
     * check getData before reading from it.
     */
    private Data data;

    public int getCode() {
        return code;
    }


    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }


    public static class Data {

        private String email;
        private String fbBind;
        private String gameSign;
        private String gameUrl;
        /**
         * Like refundMoney, this primitive stays 0 when nothing sets it, so an absent value cannot
         * be told apart from a real zero.
         */
        private int isRegister;
        private String loginTime;
        private String mainId;
        private String pltUserName;
        private String publicEmail;
        private String publicFans;
        private double refundMoney;
        private String reissuePayUrl;
        private String subId;
        private String token;
        private String twitterBind;
        private String uid;
        private String username;

        public String getEmail() {
            return email;
        }


        public String getFbBind() {
            return fbBind;
        }


        public String getGameSign() {
            return gameSign;
        }


        public String getGameUrl() {
            return gameUrl;
        }


        public int getIsRegister() {
            return isRegister;
        }


        public String getLoginTime() {
            return loginTime;
        }

        public String getMainId() {
            return mainId;
        }


        public String getPltUserName() {
            return pltUserName;
        }

        public String getPublicEmail() {
            return publicEmail;
        }


        public String getPublicFans() {
            return publicFans;
        }


        public double getRefundMoney() {
            return refundMoney;
        }


        public String getReissuePayUrl() {
            return reissuePayUrl;
        }


        public String getSubId() {
            return subId;
        }


        public String getToken() {
            return token;
        }


        public String getTwitterBind() {
            return twitterBind;
        }


        public String getUid() {
            return uid;
        }


        public String getUsername() {
            return username;
        }

        @Override
        public String toString() {
            // Each label comes from StringDecoder, and each string value is followed by a closing
            // quote. The numeric refundMoney and isRegister get no quote, a null field prints as
            // the word null, and the result ends with a closing brace.
            return StringDecoder.decode("") + fbBind + '\'' +
                    StringDecoder.decode("") + twitterBind + '\'' +
                    StringDecoder.decode("") + pltUserName + '\'' +
                    StringDecoder.decode("") + uid + '\'' +
                    StringDecoder.decode("") + subId + '\'' +
                    StringDecoder.decode("") + mainId + '\'' +
                    StringDecoder.decode("") + username + '\'' +
                    StringDecoder.decode("") + email + '\'' +
                    StringDecoder.decode("") + token + '\'' +
                    StringDecoder.decode("") + loginTime + '\'' +
                    StringDecoder.decode("") + gameSign + '\'' +
                    StringDecoder.decode("") + gameUrl + '\'' +
                    StringDecoder.decode("") + publicFans + '\'' +
                    StringDecoder.decode("") + publicEmail + '\'' +
                    StringDecoder.decode("") + refundMoney +
                    StringDecoder.decode("") + reissuePayUrl + '\'' +
                    StringDecoder.decode("") + isRegister +
                    '}';
        }
    }
}
