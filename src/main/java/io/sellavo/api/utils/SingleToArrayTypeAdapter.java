/*
 * Lets Gson read a List field given either as a JSON array or as one bare element. FACTORY, once
 * registered, wraps Gson's ordinary list adapter and an element adapter in this class; read peeks
 * at the next token to choose between them, and write always uses the ordinary list adapter.
 */
package io.sellavo.api.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a List field whether the JSON holds an array or a single element; a single element
 * becomes a list of one. Lists are written as arrays.
 *
 * @param <E> the list's element type
 */
public class SingleToArrayTypeAdapter<E> extends TypeAdapter<List<E>> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null passes the type on to other factories; only fields declared exactly
            // as List match, not ArrayList.
            if (typeToken.getRawType() != List.class) {
                return null;
            }
            Type type = typeToken.getType();
            Type elementType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            // getDelegateAdapter skips this factory, so the wrapped adapter is Gson's usual one
            // and creating it does not recurse.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, typeToken);
            TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
            return (TypeAdapter<T>) new SingleToArrayTypeAdapter(delegate, elementAdapter);
        }
    };

    private final TypeAdapter<List<E>> delegate;
    private final TypeAdapter<E> elementAdapter;

    private SingleToArrayTypeAdapter(TypeAdapter<List<E>> delegate, TypeAdapter<E> elementAdapter) {
        this.delegate = delegate;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(JsonWriter out, List<E> value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public List<E> read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // A null token also goes to the delegate, so null stays null; any other token, such as 5
        // for a List<Integer>, becomes the one-element list [5].
        if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) {
            return delegate.read(in);
        }
        List<E> list = new ArrayList<>();
        list.add(elementAdapter.read(in));
        return list;
    }
}
