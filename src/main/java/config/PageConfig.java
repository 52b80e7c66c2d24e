/*
 * One constant, shared by the code that builds paged requests.
 */
package config;

/**
 * Rows per page for the paged lists; a shorter page is the last one.
 */
public class PageConfig {
    public static final int DEFAULT_PAGE_SIZE = 10;
}
