package app.loading;

/** One load request; compared by identity. */
public class LoadRequest {
}
