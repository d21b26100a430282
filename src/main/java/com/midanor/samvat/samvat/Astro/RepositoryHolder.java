/*
 * Process-wide static slots for the shared API client and repository. Both start null and keep
 * whatever value the repository factory or another setter call last stored.
 */
package com.midanor.samvat.samvat.Astro;

public final class RepositoryHolder {
    private static AstroApiClient client;
    private static AstroRepository repository;


    public static AstroRepository getRepository() {
        return RepositoryHolder.repository;
    }

    public static AstroApiClient getClient() {
        return RepositoryHolder.client;
    }

    public static void setRepository(AstroRepository repository) {
        RepositoryHolder.repository = repository;
    }

    public static void setClient(AstroApiClient client) {
        RepositoryHolder.client = client;
    }
}
