package com.talnotec.loseweight.kickboxing.utils;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.talnotec.loseweight.kickboxing.model.UserObject;

import java.util.List;

/**
 * The weight records (one per day): liveData holds all of them by date, and insert runs off the
 * main thread on the user database's write executor.
 */
public class UserRepository {
    public final UserDao userDao;
    /**
     * Queried once here. Room's LiveData reruns it when the table changes, so observers see later
     * inserts.
     */
    public final LiveData<List<UserObject>> liveData;

    public UserRepository(Application application) {
        userDao = UserDatabase.getDatabase(application).userDao();
        liveData = userDao.getAllUser();
    }

    /** Stores the day's record, replacing an earlier one of the same day. */
    public void insert(UserObject userObject) {
        // Returns before the write happens. Observers of liveData get the new list once it is
        // stored.
        UserDatabase.databaseWriteExecutor.execute(() -> userDao.insert(userObject));
    }
}
