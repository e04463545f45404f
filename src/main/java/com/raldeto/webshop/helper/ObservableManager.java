package com.raldeto.webshop.helper;

import java.util.Observable;

/**
 * App-wide Observable: screens register as observers and get whatever notifyData sends (e.g. an
 * Intent with "refresh_plp" when the trade partner changed).
 */
public class ObservableManager extends Observable {

    private static ObservableManager instance;

    public static synchronized ObservableManager getInstance() {
        if (instance == null) {
            instance = new ObservableManager();
        }
        return instance;
    }

    public void notifyData(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
