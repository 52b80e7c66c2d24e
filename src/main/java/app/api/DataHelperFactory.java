/*
 * Lazily builds one DataHelper proxy on the shared Retrofit client. Calling getInstance first also
 * creates ApiServiceFactory if it does not exist yet.
 */
package app.api;

/**
 * Builds DataHelper on the Retrofit instance of ApiServiceFactory.
 */
public class DataHelperFactory {
    private static DataHelperFactory instance;
    private final DataHelper dataHelper;

    private DataHelperFactory() {
        // It reuses the client instead of building a new Retrofit, so the converters and base URL
        // stay the same.
        dataHelper = ApiServiceFactory.getInstance().getRetrofit().create(DataHelper.class);
    }

    public static DataHelperFactory getInstance() {
        if (instance == null) {
            instance = new DataHelperFactory();
        }
        return instance;
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }
}
