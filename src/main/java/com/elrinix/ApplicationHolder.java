/*
 * Holds the Application object and hands itself to Engine.onApplicationCreate once the application
 * is stored.
 */
package com.elrinix;

import android.app.Application;

public class ApplicationHolder {

    public Application application;

    public Application getApplication() {
        return application;
    }

    public void attachApplication(Application app) {
        application = app;
        Engine.onApplicationCreate(this);
    }

}
