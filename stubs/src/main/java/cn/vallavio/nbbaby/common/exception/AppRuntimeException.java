package cn.vallavio.nbbaby.common.exception;

/**
 * Stand-in for the maker's shared library (no registry serves it): the application's unchecked error.
 */
public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String message) {
        super(message);
    }
}
