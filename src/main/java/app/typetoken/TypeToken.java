/*
 * Captures a full generic Java type at runtime, together with its raw class and a hash, so it can
 * serve as a map key or be handed to Gson type-aware code. The no-argument constructor reads the
 * type argument of an anonymous subclass's generic superclass. The Type constructor and the get
 * and fromType factories take the type directly. Both paths canonicalize the type through Gson's
 * internal helpers before deriving the raw class, and equality compares only the stored types.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
        public final Class<? super T> rawType;
        public final Type type;
        /**
         * Computed once in each constructor from type, so hashCode() stays consistent with equals,
         * which also looks only at type.
         */
        public final int hashCode;

        /**
         * Only works from an anonymous subclass such as new TypeToken<List<String>>(){}. Otherwise
         * getSuperclassTypeParameter throws.
         */
        public TypeToken() {
            this.type = getSuperclassTypeParameter(getClass());
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.hashCode = this.type.hashCode();
        }

        public TypeToken(Type type) {
            // checkNotNull rejects a null type before canonicalization, so every instance holds a
            // non-null type.
            this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.hashCode = this.type.hashCode();
        }

        public static <T> TypeToken<T> get(Class<T> type) {
            return new TypeToken<>(type);
        }

        public static TypeToken<?> fromType(Type type) {
            return new TypeToken<>(type);
        }

        public static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A superclass that is a plain Class carries no type arguments, so there is nothing to
            // capture.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Takes the first type argument; for new TypeToken<List<String>>(){} this is
            // List<String>.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public final Class<? super T> getRawType() {
            return this.rawType;
        }

        public final Type getType() {
            return this.type;
        }

        @Override
        public final boolean equals(Object o) {
            return (o instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
        }

        @Override
        public final int hashCode() {
            return this.hashCode;
        }

        @Override
        public final String toString() {
            return $Gson$Types.typeToString(this.type);
        }
    }
