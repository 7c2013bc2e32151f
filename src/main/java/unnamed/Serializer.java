package unnamed;

import java.io.IOException;

/**
 * Serializes data to bytes array
 *
 * @param <T> Type of object that will be serialized
 */
public interface Serializer<T> {
    /**
     * Serialize {@code object}
     *
     * @param object Object to serialize
     * @return Serialized object
     */
    byte[] toBytes(T object) throws IOException;
}
