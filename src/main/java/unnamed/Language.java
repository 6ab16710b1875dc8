/*
 * Fixed set of named language constants. The constructor is private, so these are the only
 * instances, and the == test against ENGLISH in BasePlaybackController matches that one constant
 * by identity. equals and hashCode go by name only, so they agree with each other, and toString
 * returns the name exactly as written here.
 */
package unnamed;

public class Language 
{
    public static final Language ENGLISH = new Language("English");
    public static final Language FRENCH = new Language("French");
    public static final Language SPANISH = new Language("Spanish");
    public static final Language DUTCH = new Language("Dutch");
    public static final Language NORWEGIAN = new Language("Norwegian");
    public static final Language DANISH = new Language("Danish");
    public static final Language SWEDISH = new Language("Swedish");
    public static final Language FINNISH = new Language("Finnish");
    public static final Language ICELANDIC = new Language("Icelandic");
    public static final Language GERMAN = new Language("German");
    public static final Language ITALIAN = new Language("Italian");
    public static final Language JAPANESE = new Language("Japanese");
    public static final Language CHINESE = new Language("Chinese");
    public static final Language THAI = new Language("Thai");
    public static final Language KOREAN = new Language("Korean");
    public static final Language INDONESIAN = new Language("Indonesian");
    public static final Language MALAYSIAN = new Language("Malaysian");
    public static final Language POLISH = new Language("Polish");
    public static final Language RUSSIAN = new Language("Russian");
    public static final Language ARABIC = new Language("Arabic");
    public static final Language UKRAINIAN = new Language("Ukranian");
    public static final Language CZECH = new Language("Czech");
    public static final Language HUNGARIAN = new Language("Hungarian");
    public static final Language GREEK = new Language("Greek");
    public static final Language HEBREW = new Language("Hebrew");
    public static final Language CROATIAN = new Language("Croatian");
    public static final Language SLOVENIAN = new Language("Slovenian");
    public static final Language TURKISH = new Language("Turkish");
    public static final Language BULGARIAN = new Language("Bulgarian");
    public static final Language ROMANIAN = new Language("Romanian");
    public static final Language SERBIAN = new Language("Serbian");
    public static final Language LATVIAN = new Language("Latvian");
    public static final Language LITHUANIAN = new Language("Lithuanian");
    public static final Language PORTUGUESE = new Language("Portuguese");
    public static final Language CANTONESE = new Language("Cantonese");
    public static final Language MANDARIN = new Language("Mandarin");
    public static final Language FLEMISH = new Language("Flemish");
    public static final Language ESTONIAN = new Language("Estonian");
    /**
     * Variant names are separate constants: English RNIB and English SDH are not equal to ENGLISH,
     * because equals compares the full name.
     */
    public static final Language ENGLISH_RNIB = new Language("English RNIB");
    public static final Language BRAZILIAN_PORTUGUESE = new Language("Brazilian Portuguese");
    public static final Language ENGLISH_SDH = new Language("English SDH");


    /**
     * Set only by the constructor, and non-null for every constant here, so equals and hashCode
     * use it without checks.
     */
    private String name;
        
    /**
     * Returns true if the specified object is a language and has the same name.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof Language)
        {
            Language lang = (Language)obj;
            // Compares names rather than identity; an argument that is not a Language, including
            // null, gives false.
            return lang.name.equals(name);
        }
        return false;
    }

    /**
     * Returns the name's hashcode.
     */
    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    /**
     * Returns the name of the language.
     */
    @Override
    public String toString()
    {
        return name;
    }
    
    /**
     * Private, so no code outside this class can add languages.
     */
    private Language(String name)
    {
        this.name = name;
    }
}
