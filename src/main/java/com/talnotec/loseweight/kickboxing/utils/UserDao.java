/*
 * Declares storage calls for user records: varargs insert, delete and update, a LiveData list of
 * all users, and a LiveData lookup by an int day value.
 */
package com.talnotec.loseweight.kickboxing.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.loseweight.kickboxing.model.UserObject;

import java.util.List;

public interface UserDao {

    void insert(UserObject... objects);

    public void delete(UserObject... userObject);

    public void update(UserObject... userObject);

    LiveData<List<UserObject>> getAllUser();

    LiveData<UserObject> getUserByDay(int localDate);
}
