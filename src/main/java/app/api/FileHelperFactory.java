/*
 * Lazily builds one FileHelper proxy on the shared Retrofit client. Calling getInstance first also
 * creates ApiServiceFactory if it does not exist yet.
 */
package app.api;

/**
 * Builds FileHelper on the Retrofit instance of ApiServiceFactory.
 */
public class FileHelperFactory {
    private static FileHelperFactory instance;
    private final FileHelper fileHelper;

    private FileHelperFactory() {
        // Retrofit validates the interface here, so any methods added to FileHelper are checked
        // when this first runs.
        fileHelper = ApiServiceFactory.getInstance().getRetrofit().create(FileHelper.class);
    }

    public static FileHelperFactory getInstance() {
        if (instance == null) {
            instance = new FileHelperFactory();
        }
        return instance;
    }

    public FileHelper getFileHelper() {
        return fileHelper;
    }
}
