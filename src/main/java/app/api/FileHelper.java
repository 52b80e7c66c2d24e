package app.api;

/**
 * File endpoints; the app calls none yet.
 */
public interface FileHelper {
}
