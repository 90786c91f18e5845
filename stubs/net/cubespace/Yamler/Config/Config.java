package net.cubespace.Yamler.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Replacement for Yamler (not its code): the subclass's own non-static fields, kept in the YAML file CONFIG_FILE.
 * Maps, lists, enums, numbers, booleans and strings are written as themselves; another object as a map of its public
 * fields, with its "class" when the field's type does not name it, and it is read back through its no-arg constructor.
 */
public abstract class Config {

	protected File CONFIG_FILE;
	protected String[] CONFIG_HEADER;

	private final Yaml yaml;

	protected Config() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		yaml = new Yaml(options);
	}

	/**
	 * Reads the file into the fields when it exists, then saves.
	 */
	public void init() throws InvalidConfigurationException {
		if (CONFIG_FILE.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(CONFIG_FILE), "UTF-8")) {
				Map<?, ?> values = yaml.load(in);
				for (Field field : fields()) {
					if (values != null && values.containsKey(field.getName())) {
						field.set(this, load(values.get(field.getName()), field.getGenericType()));
					}
				}
			} catch (Exception e) {
				throw new InvalidConfigurationException(e);
			}
		}
		save();
	}

	/**
	 * Writes the header, then each field under its comment.
	 */
	public void save() throws InvalidConfigurationException {
		CONFIG_FILE.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(CONFIG_FILE), "UTF-8")) {
			if (CONFIG_HEADER != null) {
				for (String line : CONFIG_HEADER) out.write("# " + line + "\n");
			}
			for (Field field : fields()) {
				if (field.isAnnotationPresent(Comment.class)) out.write("# " + field.getAnnotation(Comment.class).value() + "\n");
				out.write(yaml.dump(Collections.singletonMap(field.getName(), dump(field.get(this), field.getGenericType()))));
			}
		} catch (Exception e) {
			throw new InvalidConfigurationException(e);
		}
	}

	private List<Field> fields() {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
			field.setAccessible(true);
			fields.add(field);
		}
		return fields;
	}

	private static Object dump(Object value, Type type) throws IllegalAccessException {
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
		if (value instanceof Enum) return ((Enum<?>) value).name();
		if (value instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(entry.getKey(), dump(entry.getValue(), argument(type, 1)));
			return map;
		}
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<Object>();
			for (Object element : (Collection<?>) value) list.add(dump(element, argument(type, 0)));
			return list;
		}
		Map<String, Object> object = new LinkedHashMap<String, Object>();
		if (value.getClass() != type) object.put("class", value.getClass().getName());
		for (Field field : value.getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) object.put(field.getName(), dump(field.get(value), field.getGenericType()));
		}
		return object;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object load(Object value, Type type) throws Exception {
		Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
		if (value == null) return null;
		if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, value.toString());
		if (value instanceof Number) {
			Number number = (Number) value;
			if (raw == byte.class || raw == Byte.class) return number.byteValue();
			if (raw == int.class || raw == Integer.class) return number.intValue();
			if (raw == long.class || raw == Long.class) return number.longValue();
			if (raw == double.class || raw == Double.class) return number.doubleValue();
			return number;
		}
		if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
			Map<Object, Object> map = (Map<Object, Object>) (raw.isInterface() ? new LinkedHashMap<Object, Object>() : raw.newInstance());
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(entry.getKey(), load(entry.getValue(), argument(type, 1)));
			return map;
		}
		if (value instanceof List) {
			Collection<Object> list = (Collection<Object>) (raw.isInterface() ? new ArrayList<Object>() : raw.newInstance());
			for (Object element : (List<?>) value) list.add(load(element, argument(type, 0)));
			return list;
		}
		if (!(value instanceof Map)) return value;
		Map<?, ?> fields = (Map<?, ?>) value;
		Class<?> clazz = fields.containsKey("class") ? Class.forName((String) fields.get("class"), true, raw.getClassLoader()) : raw;
		Constructor<?> constructor = clazz.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object object = constructor.newInstance();
		for (Field field : clazz.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && fields.containsKey(field.getName())) {
				field.set(object, load(fields.get(field.getName()), field.getGenericType()));
			}
		}
		return object;
	}

	private static Type argument(Type type, int index) {
		return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
	}

}
