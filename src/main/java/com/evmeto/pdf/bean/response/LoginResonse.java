package com.evmeto.pdf.bean.response;

import com.evmeto.pdf.db.entity.UserInfor;

/**
 * Answer of the login and user calls: the user record in data.
 */
public class LoginResonse {
    public int code;
    public String message;
    public UserInfor data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserInfor getData() {
        return data;
    }
}
